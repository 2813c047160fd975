/*
 * Posts the dialog's id on the default EventBus under a tag chosen by flag, with 0 and 1 each
 * mapping to one tag. Any other flag posts nothing, and in every case the dialog is left open.
 */
package com.us150804.youlife.views;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import org.simple.eventbus.EventBus;

// onClick is woven with the AspectT around-advice that checks the jump right
class RedPackImageClickListener implements View.OnClickListener {

  final RedPackDialog dialog;

  RedPackImageClickListener(RedPackDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    LogUtils.i("OnClick");
    if (dialog.flag == 0) {
      EventBus.getDefault().post(dialog.id, "com.us150804.youlife.propertyservices.ShakeOtherActivity.redpacket");
    } else if (dialog.flag == 1) {
      EventBus.getDefault().post(dialog.id, "com.us150804.youlife.propertyservices.Parking_Detail.redpacket");
    }
  }

}
