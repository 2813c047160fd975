/*
 * Opens the feedback submission screen through the help activity's animated start helper whenever
 * the view it is attached to is tapped.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.view.View;

/**
 * 我要反馈
 */
class SubmitClickListener implements View.OnClickListener {

    final Me_HelpAndFeedback activity;

    SubmitClickListener(Me_HelpAndFeedback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Me_SubmitFeedback.class);
        activity.startActAnim(intent);
    }
}
