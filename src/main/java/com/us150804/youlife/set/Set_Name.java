/*
 * Screen for editing the nickname held by LoginInfoManager. The right title button strips every
 * space from the text and sends it through RegPresenters. When the presenter answers viewGoNext
 * with what 10001, the same space-free text is stored locally, a xiugainicheng local broadcast
 * announces the change, and the screen closes. onResume and onStop time each visible period for
 * StatUtil.
 */
package com.us150804.youlife.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.RegPresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

public class Set_Name extends USBaseActivity implements
        TViewUpdate {
    private Context context;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private ClearEditText Set_Name_Edt;

    public long beginTime;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        context = this;
        setContentView(R.layout.activity_set_name);
        regPresenters = new RegPresenters(this, this);
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("昵称", "完成");
        Set_Name_Edt = (ClearEditText) findViewById(R.id.Set_Name_Edt);
        // Prefills the current nickname and puts the cursor at its end; an empty nickname leaves
        // the field blank.
        if (!LoginInfoManager.INSTANCE.getUser_nickname().equals("")) {
            Set_Name_Edt.setText(LoginInfoManager.INSTANCE.getUser_nickname());
            Set_Name_Edt.setSelection(Set_Name_Edt.getText().length());
            Set_Name_Edt.getSelectionStart();
        }
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {
                // String.replace takes the space literally and removes every occurrence, so "ab c"
                // is sent as "abc", and input made only of spaces is rejected.
                if (Set_Name_Edt.getText().toString().replace(" ", "").length() == 0) {
                    ToastUtils.showShort("输入不能为空！");
                } else {
                    regPresenters.saveUserinfo_NickName(Set_Name_Edt.getText().toString().replace(" ", ""));
                }

            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
    }

    private RegPresenters regPresenters;

    /**
     * 处理界面View跳转
     *
     * @param msg
     */
    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            // The house number screen acts on what 0, but success here arrives as what 10001; any
            // other value leaves the screen open.
            case 10001:
                // Stores the field's text as it is at reply time, stripped the same way as the
                // value that was sent.
                LoginInfoManager.INSTANCE.setUser_nickname(Set_Name_Edt.getText().toString().replace(" ", ""));
                ToastUtils.showShort("设置昵称成功");
                Intent intent = new Intent();
                intent.setAction("xiugainicheng");
                localBroadcastManager.sendBroadcast(intent);

                exitAct();
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        // Any text the presenter passes is shown as a short toast.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        long a = System.currentTimeMillis();
        // beginTime is set on every resume, so a screen resumed at 2000 ms and stopped at 9000 ms
        // reports the span from 2000 to 9000.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long stopTime = System.currentTimeMillis();
        // Uses the same gerenshezhi tag as Set_HouseNumber, so times from both screens are
        // reported under one name.
        StatUtil.getInstance().SaveInfo(Set_Name.this,"gerenshezhi",beginTime,stopTime,"");
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
