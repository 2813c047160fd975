/*
 * Starts GetMyFailureTicketActivity through the activity's startActAnim when tv_failure_lottery in
 * GetMyTicketActivity is clicked.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.view.View;

class GetMyTicketFailureClickListener implements View.OnClickListener {
    final GetMyTicketActivity activity;

    GetMyTicketFailureClickListener(GetMyTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetMyFailureTicketActivity.class);
        activity.startActAnim(intent);
    }
}
