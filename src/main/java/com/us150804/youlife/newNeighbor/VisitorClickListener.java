/*
 * Opens the visitor record for the shown profile and tells it whether the viewer is looking at
 * their own page.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.base.usermanager.LoginInfoManager;

class VisitorClickListener implements View.OnClickListener {
    final PersonalPageActivity activity;

    @Override
    public void onClick(View v) {
        //登录相关
        boolean isLogin = LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin();
        if (isLogin) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, VisitorRecordActivity.class);
        // isBenRen is passed so the visitor screen knows whether this is the viewer's own page.
        intent.putExtra("isBenRen", activity.isBenRen);
        intent.putExtra("userid", activity.userid);
        activity.startActAnim(intent);
    }

    VisitorClickListener(final PersonalPageActivity activity) {
        this.activity = activity;
    }
}
