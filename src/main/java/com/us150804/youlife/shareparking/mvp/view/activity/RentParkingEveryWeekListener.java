/*
 * Switches the form to weekly sharing: it highlights the weekly button, greys the daily one, shows
 * the weekday grid and sets sharedatetype to 1, so submission uses the grid's chosen days.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.graphics.Color;
import android.view.View;

import com.us150804.youlife.R;

class RentParkingEveryWeekListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingEveryWeekListener(RentParkingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.tvEveryWeek.setTextColor(Color.parseColor("#ffffff"));
      activity.tvEveryWeek.setBackgroundResource(R.drawable.border_share_parking_blue);

      activity.tvEveryDay.setTextColor(Color.parseColor("#979797"));
      activity.tvEveryDay.setBackgroundResource(R.drawable.border_share_parking_gray);
      activity.tvWeek.setVisibility(View.VISIBLE);

      activity.sharedatetype = 1;
   }
}
