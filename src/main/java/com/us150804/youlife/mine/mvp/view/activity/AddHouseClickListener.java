/*
 * Opens the add-house page through ARouter's "/mine/addhouse" route when the attached view is
 * clicked.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class AddHouseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/mine/addhouse").navigation();
    }
}
