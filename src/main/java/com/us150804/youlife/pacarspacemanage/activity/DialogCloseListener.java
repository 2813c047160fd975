/*
 * Click listener for the close icon of the weekday-rule dialog: it just dismisses the dialog and
 * changes none of the activity's rule labels or day lists.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final TimerLockCarActivity activity;
    final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    DialogCloseListener(TimerLockCarActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
