/*
 * Click handler for the disconnect dialog's ok button: it asks the activity to close itself and
 * then dismisses the dialog.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.view.View;

import com.us150804.youlife.app.base.USBaseActivity;

class DialogDisconnectBluetoothOkListener implements View.OnClickListener {

    final DialogDisconnectBluetooth dialog;
    final USBaseActivity activity;

    DialogDisconnectBluetoothOkListener(DialogDisconnectBluetooth dialog, USBaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.killMyself();
        dialog.dismiss();
    }
}
