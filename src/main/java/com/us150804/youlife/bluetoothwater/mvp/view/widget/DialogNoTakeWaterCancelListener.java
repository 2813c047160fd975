/*
 * Cancel-button handler for DialogNoTakeWater: it sends the user to the main activity through
 * WaterDetailActivity and then dismisses the dialog.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.view.View;

import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;

class DialogNoTakeWaterCancelListener implements View.OnClickListener {

    final WaterDetailActivity activity;
    final DialogNoTakeWater dialog;

    DialogNoTakeWaterCancelListener(DialogNoTakeWater dialog, WaterDetailActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goMainActivity();
        dialog.dismiss();
    }
}
