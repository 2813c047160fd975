/*
 * Click listener for the weekday-rule dialog's cancel text: it only dismisses the dialog and
 * leaves the activity's rule labels and selected-day id lists as they were.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final TimerLockCarActivity activity;
    final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    DialogCancelListener(TimerLockCarActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
