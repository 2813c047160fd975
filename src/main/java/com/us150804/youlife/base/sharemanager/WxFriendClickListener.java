/*
 * On a tap in the normal panel, reports "1" to the hosting activity's shareBack, hands the
 * dialog's share fields to share_WxFriend, then dismisses the dialog.
 */
package com.us150804.youlife.base.sharemanager;

import android.view.View;

class WxFriendClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    WxFriendClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.context.shareBack("1");
        dialog.shareManager.share_WxFriend(dialog.map, dialog.shareTitle, dialog.shareUrl,
                dialog.shareText, dialog.shareImage, dialog.shareType,dialog.shareSourceId);
        dialog.dismiss();
    }
}
