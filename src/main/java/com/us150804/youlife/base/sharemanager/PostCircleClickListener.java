/*
 * On a tap in the post panel, reports "2" to the hosting activity's shareBack, passes the dialog's
 * stored share fields to share_CircleFriend, then dismisses the dialog.
 */
package com.us150804.youlife.base.sharemanager;

import android.view.View;

class PostCircleClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    PostCircleClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.context.shareBack("2");
        dialog.shareManager.share_CircleFriend(dialog.map, dialog.shareTitle,
                dialog.shareUrl, dialog.shareText, dialog.shareImage, dialog.shareType,dialog.shareSourceId
        );
        dialog.dismiss();
    }
}
