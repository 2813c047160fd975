/*
 * Closes the share dialog when its cancel button is tapped, calling ShareSDK.logDemoEvent first.
 */
package com.us150804.youlife.utils;

import android.app.AlertDialog;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

class ShareDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        ShareSDK.logDemoEvent(2, null);
        dialog.dismiss();
    }

    ShareDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
