/*
 * Dismisses the share dialog when its cancel button is tapped, first logging ShareSDK demo event 2
 * with no extra data.
 */
package com.us150804.youlife.base.sharemanager;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;

class CancelClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    CancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.logDemoEvent(2, null);
        dialog.dismiss();
    }
}
