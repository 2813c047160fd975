/*
 * Closes the red packet dialog given at construction when its button is tapped.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailHongBaoCloseClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        // No request is sent and no page is opened.
        dialog.dismiss();
    }

    final Neigh_CommonDetail neighDetail;
    final Dialog dialog;

    CommonDetailHongBaoCloseClickListener(Neigh_CommonDetail detail, Dialog dialog) {
        this.neighDetail = detail;
        this.dialog = dialog;
    }
}
