/*
 * Handles taps on the start-time field. It requires both dates to be set, then opens a time picker
 * preselected on the current start time, or on the time captured at setup. The range runs from
 * 0:00 to 22:59.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class RentParkingStartTimeListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingStartTimeListener(RentParkingActivity activity) {
      this.activity = activity;
   }
   @Override
   public void onClick(View v) {
      if (TextUtils.isEmpty(activity.tvStartDate.getText().toString().trim())) {
         ToastUtils.showShort("请先选择开始日期");
         return;
      }
      if (TextUtils.isEmpty(activity.tvEndDate.getText().toString().trim())) {
         ToastUtils.showShort("请先选择结束日期");
         return;
      }

      int selStartHour;
      int selStartMinute;
      // Empty field preselects the hour and minute captured when the screen was set up.
      if (TextUtils.isEmpty(activity.tvStartTime.getText().toString().trim())) {
         selStartHour = activity.hour;
         selStartMinute = activity.minute;
      } else {
         String[] split = activity.tvStartTime.getText().toString().trim().split(":");

         if (TextUtils.isEmpty(split[0])) {
            selStartHour = activity.hour;
         } else {
            selStartHour = Integer.parseInt(split[0]);
         }

         if (TextUtils.isEmpty(split[1])) {
            selStartMinute = activity.minute;
         } else {
            selStartMinute = Integer.parseInt(split[1]);
         }
      }

      int startHour = 0;//0点
      int startMinute = 0;
      // The latest start is 22:59, so an end at least one hour later still fits before the 23:59
      // limit used by the end-time picker.
      int endHour = 22;//22:59
      int endMinute = 59;

      activity.initTimPicker(true, selStartHour, selStartMinute, startHour, startMinute, endHour, endMinute);
   }
}
