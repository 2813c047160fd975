/*
 * Switches the form to daily sharing: it highlights the daily button, greys the weekly one, hides
 * the weekday grid and sets sharedatetype to 0, so the submit listener sends all seven days.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.graphics.Color;
import android.view.View;

import com.us150804.youlife.R;

class RentParkingEveryDayListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingEveryDayListener(RentParkingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      //每天
      activity.tvEveryDay.setTextColor(Color.parseColor("#ffffff"));
      activity.tvEveryDay.setBackgroundResource(R.drawable.border_share_parking_blue);

      activity.tvEveryWeek.setTextColor(Color.parseColor("#979797"));
      activity.tvEveryWeek.setBackgroundResource(R.drawable.border_share_parking_gray);
      activity.tvWeek.setVisibility(View.GONE);

      activity.sharedatetype = 0;
   }
}
