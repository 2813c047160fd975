/*
 * Opens the fans list for the shown profile. It passes the user id and nickname, both read from
 * PersonalPageActivity when the tap happens.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.neighbor.MyFansActivity;

class FansClickListener implements View.OnClickListener {
    final PersonalPageActivity activity;

    @Override
    public void onClick(View v) {
        // nickName is only filled in once profile details arrive, so taps before that do nothing.
        // A null or empty user id also blocks the click.
        if (activity.userid != null && !activity.userid.equals("") && activity.nickName != null) {
            //登录相关
            boolean isLogin = LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin();
            if (isLogin) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(activity, MyFansActivity.class);
            intent.putExtra("userid", activity.userid);
            intent.putExtra("username", activity.nickName);
            activity.startActAnim(intent);
        }
    }

    FansClickListener(final PersonalPageActivity activity) {
        this.activity = activity;
    }
}
