/*
 * Handles the back button by hiding the soft keyboard for the activity and then calling its
 * exitAct.
 */
package com.us150804.youlife.neighbor;

import android.view.View;

import com.us150804.youlife.app.utils.USCommUtil;

/**
 * Back button: hides the soft keyboard before leaving the screen.
 */
class SearchFriendResultBackClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, so every click acts on this activity.
     */
    final SearchFriendResultActivity activity;

    SearchFriendResultBackClickListener(SearchFriendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        USCommUtil.hideSoftInputView(activity);
        activity.exitAct();
    }
}
