/*
 * Handles taps on the end-date field. It refuses until a start date exists, then opens the date
 * picker with the end-date range starting at the chosen start date.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class RentParkingEndDateListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingEndDateListener(RentParkingActivity activity) {
      this.activity = activity;
   }

  @Override
  public void onClick(View v) {
    int selYear;
    int selMonth;
    int selDay;
    // The end-date range is built from the start date, so no picker opens until one is chosen.
    if (TextUtils.isEmpty(activity.tvStartDate.getText().toString().trim())) {
      ToastUtils.showShort("请先选择开始日期");
      return;
    }
    // With no end date yet, the picker opens on the start date, otherwise on the current end. Its
    // range begins at the start date.
    if (TextUtils.isEmpty(activity.tvEndDate.getText().toString().trim())) {
      //结束日期为空时以开始日期为准
      String[] split = activity.tvStartDate.getText().toString().trim().split("-");

      // Each part falls back to today's value when empty; month falls back to the zero-based
      // Calendar month plus 1, matching the picker's one-based months.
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

    } else {
      //结束日期
      String[] split = activity.tvEndDate.getText().toString().trim().split("-");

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
    // Starts the picker's range at the start date, so an end date before it cannot be picked;
    // empty parts again fall back to today.
    String[] start = activity.tvStartDate.getText().toString().trim().split("-");
    activity.initPickerDate(false, selYear, selMonth, selDay,
      TextUtils.isEmpty(start[0]) ? activity.year : Integer.parseInt(start[0]),
      TextUtils.isEmpty(start[1]) ? activity.month + 1 : Integer.parseInt(start[1]),
      TextUtils.isEmpty(start[2]) ? activity.day : Integer.parseInt(start[2]));
  }
}
