/*
 * Handles taps on the shake button much as a shake is handled. After a debounce check and a
 * Bluetooth-enabled check, it starts a new open cycle on the activity. It does so only when no
 * cycle is running and the stored device list is not empty.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.utils.BlueUtils;

class ShakeCanClickListener implements View.OnClickListener {
    final ShakeRedActivity activity;

    ShakeCanClickListener(ShakeRedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!RepeatClick.isFastClick()){
            if (BlueUtils.isBluetoothEnabled()) {
                if (!activity.isShake) {
                    if (!ListUtils.isEmpty(activity.list)) {
                        activity.isShake = true;
                        activity.initBlueInfo();
                    } else {
                        activity.isShake = false;
                    }
                }
            } else {
                ToastUtils.showShort("请先开启蓝牙");
            }
        }


    }
}
