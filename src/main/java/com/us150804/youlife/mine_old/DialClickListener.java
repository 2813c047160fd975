/*
 * Opens the phone dialer, prefilled with the number shown in the help screen's telephone text
 * field, when the attached view is tapped.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打电话
 */
class DialClickListener implements View.OnClickListener {

    final Me_HelpAndFeedback activity;

    DialClickListener(Me_HelpAndFeedback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.Help_TelNum.getText().toString()));
        activity.startActivity(intent);
    }
}
