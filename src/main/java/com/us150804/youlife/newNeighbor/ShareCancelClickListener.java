/*
 * Closes the more-actions sheet built in reportAndShare without sharing; it is wired to that
 * sheet's btn_cancel.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;
    final AlertDialog dialog;

    ShareCancelClickListener(Neigh_QuestionDetail activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /*帖子详情页，分享取消监听*/
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
