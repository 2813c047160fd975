/*
 * Ok-button handler for DialogNoTakeWater: it hands the order stored by setData to the activity's
 * noTakeWaterOrderGoTake and then dismisses the dialog. The order is null if setData was never
 * called.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.view.View;

import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;

class DialogNoTakeWaterOkListener implements View.OnClickListener {

    final WaterDetailActivity activity;
    final DialogNoTakeWater dialog;

    DialogNoTakeWaterOkListener(DialogNoTakeWater dialog, WaterDetailActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noTakeWaterOrderGoTake(dialog.takeWaterOrder);
        dialog.dismiss();
    }
}
