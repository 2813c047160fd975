/*
 * Click handler for the WeChat friends row: it starts the WeChat share with way 0 through
 * ShareUtils.shareWx, then closes the dialog.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class ShareWechatListener implements View.OnClickListener {
    final Activity activity;
    final String imgUrl;
    final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        // Way 0 selects WeChat friends in shareWx; any other value would send to Moments instead.
        ShareUtils.shareWx(activity, imgUrl, 0);
        dialog.dismiss();
    }

    ShareWechatListener(Activity activity, String shareImg, AlertDialog dialog) {
        this.activity = activity;
        this.imgUrl = shareImg;
        this.dialog = dialog;
    }
}
