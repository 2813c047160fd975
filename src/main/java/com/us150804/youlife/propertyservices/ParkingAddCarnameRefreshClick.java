/*
 * A click listener for the load-fail text that asks the presenter again for the plates not yet
 * attached to the activity's parking spot.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

class ParkingAddCarnameRefreshClick implements View.OnClickListener{
    final ParkingAddCarname activity;
    ParkingAddCarnameRefreshClick(ParkingAddCarname activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.presenters.getNotparkingcar(activity.carport_id);
    }

}
