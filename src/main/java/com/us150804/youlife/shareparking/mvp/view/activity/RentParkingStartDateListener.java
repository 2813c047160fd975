/*
 * Handles taps on the start-date field. It opens a date picker on the current start date, or on
 * today when none is set. The picker's range begins today.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

class RentParkingStartDateListener implements View.OnClickListener{
   final RentParkingActivity activity;

   RentParkingStartDateListener(RentParkingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      int selYear;
      int selMonth;
      int selDay;
      // Empty field: preselect today, converting the zero-based Calendar month to the picker's
      // one-based month.
      if (TextUtils.isEmpty(activity.tvStartDate.getText().toString().trim())) {
         selYear = activity.year;
         selMonth = activity.month + 1;
         selDay = activity.day;
      } else {
         String[] split = activity.tvStartDate.getText().toString().trim().split("-");
         if (TextUtils.isEmpty(split[0])) {
            selYear = activity.year;
         } else {
            selYear = Integer.parseInt(split[0]);
         }

         if (TextUtils.isEmpty(split[1])) {
            selMonth = activity.month + 1;
         } else {
            selMonth = Integer.parseInt(split[1]);
         }

         if (TextUtils.isEmpty(split[2])) {
            selDay = activity.day;
         } else {
            selDay = Integer.parseInt(split[2]);
         }
      }
      // Starting the range at today's date, captured when the screen was set up, keeps past dates
      // out of the picker.
      activity.initPickerDate(true, selYear, selMonth, selDay,
         activity.year, activity.month + 1, activity.day);
   }
}
