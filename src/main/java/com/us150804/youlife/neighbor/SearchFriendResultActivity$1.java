package com.us150804.youlife.neighbor;

import android.view.View;

import com.us150804.youlife.app.utils.USCommUtil;

/**
 * Back button: hides the soft keyboard before leaving the screen.
 */
class SearchFriendResultActivity$1 implements View.OnClickListener {

    final SearchFriendResultActivity activity;

    SearchFriendResultActivity$1(SearchFriendResultActivity searchfriendresultactivity) {
        activity = searchfriendresultactivity;
    }

    @Override
    public void onClick(View v) {
        USCommUtil.hideSoftInputView(activity);
        activity.exitAct();
    }
}
