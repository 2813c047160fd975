/*
 * Opens a private chat with the profile's owner when tapped. The user id is read from the shared
 * PersonalPageActivity at click time, so it reflects whatever setup stored there.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;

class ChatClickListener implements View.OnClickListener {
    final PersonalPageActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.userid != null && !activity.userid.equals("")) {
            //登录相关
            boolean isLogin = LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin();
            // A true result from the login check ends the click here, so no chat screen opens.
            if (isLogin) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(activity, ChattingActivity.class);
            intent.putExtra("userid", activity.userid);
            activity.startActAnim(intent);
        }
    }

    ChatClickListener(final PersonalPageActivity activity) {
        this.activity = activity;
    }
}
