/*
 * Opens the activity's hourly price dialog when the price field is tapped.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.view.View;

class RentParkingPriceListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingPriceListener(RentParkingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.choicePrice();
   }
}
