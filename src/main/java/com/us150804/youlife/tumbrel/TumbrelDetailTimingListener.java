/*
 * Opens Tumbrel_TimingLock with the bike id only when the owning activity's device state is
 * non-zero. The state defaults to 0 before data loads, and with 0 a click is ignored.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

//定时上锁
class TumbrelDetailTimingListener implements View.OnClickListener{
    final TumbrelDetail activity;
    TumbrelDetailTimingListener(TumbrelDetail activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //是否设置智能设备（是-1、否-0）
        if (activity.ishavedevice_state == 0){
            //未设置智能设备不能设置定时上锁
        }else{
            // The id forwarded here is the activity's tumbrel_id, taken from the intent that
            // launched the detail screen.
            Intent intent = new Intent(activity, Tumbrel_TimingLock.class);
            intent.putExtra("id", activity.tumbrel_id);
            activity.startActAnim(intent);
        }
    }
}
