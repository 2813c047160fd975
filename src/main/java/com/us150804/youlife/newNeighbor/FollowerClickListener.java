/*
 * Opens the follow list of the shown profile with the user id and nickname taken from
 * PersonalPageActivity.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.neighbor.MyFollowerActivity;

class FollowerClickListener implements View.OnClickListener {
    final PersonalPageActivity activity;

    @Override
    public void onClick(View v) {
        // Requires a non-empty user id and a loaded nickname, so a tap before the profile details
        // arrive has no effect.
        if (activity.userid != null && !activity.userid.equals("") && activity.nickName != null) {
            //登录相关
            boolean isLogin = LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin();
            // When the login check returns true, the click stops before any screen is launched.
            if (isLogin) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(activity, MyFollowerActivity.class);
            intent.putExtra("userid", activity.userid);
            intent.putExtra("username", activity.nickName);
            activity.startActAnim(intent);
        }
    }

    FollowerClickListener(final PersonalPageActivity activity) {
        this.activity = activity;
    }
}
