/*
 * Handles taps on the end-time field. It requires both dates and a start time, then opens a time
 * picker whose range runs from one hour after the start time to 23:59. Example: with start "9:30"
 * and no end time, the picker preselects 10:30 and allows 10:30 through 23:59.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class RentParkingEndTimeListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingEndTimeListener(RentParkingActivity activity) {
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
      // The end range is derived from the start time, so it must exist before the picker can open.
      String startTime = activity.tvStartTime.getText().toString().trim();
      if (TextUtils.isEmpty(startTime)) {
         ToastUtils.showShort("请先选择开始时间");
         return;
      }

      String endTime = activity.tvEndTime.getText().toString().trim();

      int selStartHour;
      int selStartMinute;
      String[] split = startTime.split(":");
      // With no end time yet, the preselected value is the start plus one hour; otherwise it is
      // the current end time.
      if (TextUtils.isEmpty(endTime)) {
         //结束时间为空 默认就是开始的时候加一小时
         if (TextUtils.isEmpty(split[0])) {
            selStartHour = activity.hour + 1;
         } else {
            selStartHour = Integer.parseInt(split[0]) + 1;
         }

         if (TextUtils.isEmpty(split[1])) {
            selStartMinute = activity.minute;
         } else {
            selStartMinute = Integer.parseInt(split[1]);
         }
      } else {
         String[] endTimes = endTime.split(":");

         if (TextUtils.isEmpty(endTimes[0])) {
            selStartHour = activity.hour;
         } else {
            selStartHour = Integer.parseInt(endTimes[0]);
         }

         if (TextUtils.isEmpty(endTimes[1])) {
            selStartMinute = activity.minute;
         } else {
            selStartMinute = Integer.parseInt(endTimes[1]);
         }
      }

      // The range's lower bound keeps the start's minutes and adds one hour, enforcing the
      // one-hour minimum that the start-time callback also checks.
      int startHour;//开始时间之后一小时
      if (TextUtils.isEmpty(split[0])) {
         startHour = activity.hour + 1;
      } else {
         startHour = Integer.parseInt(split[0]) + 1;
      }

      int startMinute;
      if (TextUtils.isEmpty(split[1])) {
         startMinute = activity.minute;
      } else {
         startMinute = Integer.parseInt(split[1]);
      }

      int endHour = 23;//23:59
      int endMinute = 59;

      activity.initTimPicker(false, selStartHour, selStartMinute, startHour, startMinute, endHour, endMinute);
   }
}
