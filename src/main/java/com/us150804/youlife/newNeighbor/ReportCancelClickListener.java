/*
 * Closes the report reason sheet opened by ReportOrDeleteClickListener and sends no report; each
 * report option closes the same sheet before it sends.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {

    final ReportOrDeleteClickListener owner;
    final AlertDialog dialog;

    ReportCancelClickListener(ReportOrDeleteClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /*帖子详情页，举报取消监听*/
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
