/*
 * Sends a follow or unfollow request through the page's presenter, choosing it from the activity's
 * current isfollow state.
 */
package com.us150804.youlife.newNeighbor;

import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;

class FollowClickListener implements View.OnClickListener {
    final PersonalPageActivity activity;

    @Override
    public void onClick(View v) {
        // isfollow stays -1 until another user's profile details load, so earlier taps are
        // ignored. The button text only flips later, in setViewDataChange.
        if (activity.isfollow != -1) {
            //登录相关
            boolean isLogin = LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin();
            if (isLogin) {
                return;
            }
            if (activity.isfollow == 1) {
                // The current state, 1 or 0, is passed as is, and the presenter works out the
                // change from it.
                activity.personInfoPresent.followchange(activity.userid, 1);
            } else if (activity.isfollow == 0) {
                activity.personInfoPresent.followchange(activity.userid, 0);
            }
        }
    }

    FollowClickListener(final PersonalPageActivity activity) {
        this.activity = activity;
    }
}
