/*
 * Cancel handler for the post panel of the share dialog: it logs ShareSDK demo event 2, then
 * closes the dialog.
 */
package com.us150804.youlife.base.sharemanager;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;

class PostCancelClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    PostCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.logDemoEvent(2, null);
        dialog.dismiss();
    }
}
