/*
 * Click handler for the QQ friend row of the share dialog: it starts the QQ image share, then
 * closes the dialog.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class ShareQqListener implements View.OnClickListener {
    final Activity activity;
    final String imgUrl;
    final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        ShareUtils.ShareQQ(activity, imgUrl);
        // Dismissal happens right after the share is started, not after the result callback, which
        // ShareUtils handles with toasts.
        dialog.dismiss();
    }

    ShareQqListener(Activity activity, String shareImg, AlertDialog dialog) {
        this.activity = activity;
        this.imgUrl = shareImg;
        this.dialog = dialog;
    }
}
