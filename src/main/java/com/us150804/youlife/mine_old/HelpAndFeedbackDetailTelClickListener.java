/*
 * Opens the phone dialer with the number currently shown in the detail screen's
 * Feedback_Detail_Tel view; ACTION_DIAL only fills in the number, leaving the user to place the
 * call.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HelpAndFeedbackDetailTelClickListener implements View.OnClickListener {
    final HelpAndFeedback_Detail activity;

    HelpAndFeedbackDetailTelClickListener(HelpAndFeedback_Detail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + activity.Feedback_Detail_Tel.getText().toString()));
        activity.startActivity(intent);
    }


}
