/*
 * Click handler for the WeChat Moments row: it starts the share with way 1 through
 * ShareUtils.shareWx, then closes the dialog.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class ShareWechatMomentsListener implements View.OnClickListener {
    final Activity activity;
    final String imgUrl;
    final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        // shareWx treats any value other than 0 as Moments; 1 is passed here.
        ShareUtils.shareWx(activity, imgUrl, 1);
        dialog.dismiss();
    }

    ShareWechatMomentsListener(Activity activity, String shareImg, AlertDialog dialog) {
        this.activity = activity;
        this.imgUrl = shareImg;
        this.dialog = dialog;
    }
}
