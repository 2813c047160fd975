/*
 * Starts GetMyFailureTicketActivity through startActAnim when tv_look in GetMyTicketActivity is
 * clicked; this is the same screen the tv_failure_lottery listener opens.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.view.View;

class GetMyTicketLookClickListener implements View.OnClickListener {
    final GetMyTicketActivity activity;

    GetMyTicketLookClickListener(GetMyTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetMyFailureTicketActivity.class);
        activity.startActAnim(intent);
    }
}
