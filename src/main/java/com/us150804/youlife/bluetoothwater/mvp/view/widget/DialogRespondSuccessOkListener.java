/*
 * Ok-button handler for DialogRespondSuccess: it sends the user to the main activity through the
 * hosting activity and then dismisses the dialog, which also stops its countdown.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.view.View;

import com.us150804.youlife.app.base.USBaseActivity;

class DialogRespondSuccessOkListener implements View.OnClickListener {

    final DialogRespondSuccess dialog;
    final USBaseActivity activity;

    DialogRespondSuccessOkListener(DialogRespondSuccess dialog, USBaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goMainActivity();
        dialog.dismiss();
    }
}
