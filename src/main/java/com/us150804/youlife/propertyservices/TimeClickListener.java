/*
 * Opens the activity's date-time picker when the time field is tapped.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
	private final RejectMaintainActivity activity;

	TimeClickListener(RejectMaintainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTime();
	}
}
