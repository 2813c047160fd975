/*
 * On a tap in the normal panel, reports "4" to the hosting activity's shareBack, hands the
 * dialog's share fields to share_Qzone, then dismisses the dialog.
 */
package com.us150804.youlife.base.sharemanager;

import android.view.View;

class QzoneClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    QzoneClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.context.shareBack("4");
        dialog.shareManager.share_Qzone(dialog.map, dialog.shareTitle, dialog.shareUrl,
                dialog.shareText, dialog.shareImage, dialog.shareType,dialog.shareSourceId
        );
        dialog.dismiss();
    }
}
