/*
 * On a tap in the normal panel, reports "3" to the hosting activity's shareBack, passes the
 * dialog's stored share fields to share_QQFriend, then dismisses the dialog.
 */
package com.us150804.youlife.base.sharemanager;

import android.view.View;

class QqFriendClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    QqFriendClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.context.shareBack("3");
        dialog.shareManager.share_QQFriend(dialog.map, dialog.shareTitle, dialog.shareUrl,
                dialog.shareText, dialog.shareImage, dialog.shareType,dialog.shareSourceId
        );
        dialog.dismiss();
    }
}
