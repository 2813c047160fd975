/*
 * Click handler whose whole effect is to close the dialog handed to its constructor.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailReportAndShareCancelClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        // Dismissing the stored dialog is the only effect; the detail screen is not touched.
        dialog.dismiss();
    }

    final Neigh_CommonDetail neighDetail;
    final AlertDialog dialog;

    CommonDetailReportAndShareCancelClickListener(Neigh_CommonDetail detail, AlertDialog dialog) {
        this.neighDetail = detail;
        this.dialog = dialog;
    }
}
