/*
 * Closes the delete confirmation dialog built by ReportOrDeleteClickListener and leaves the post
 * untouched; DeleteConfirmClickListener is given the same dialog.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {

    final ReportOrDeleteClickListener owner;
    final Dialog dialog;

    DeleteCancelClickListener(ReportOrDeleteClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
