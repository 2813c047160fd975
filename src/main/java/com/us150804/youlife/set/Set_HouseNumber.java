/*
 * Screen for editing the user's house number together with a 0/1 show flag, both read from and
 * stored in LoginInfoManager. The right title button sends the trimmed text and the flag through
 * RegPresenters. When the presenter answers viewGoNext with what 0, the values are cached locally,
 * a xiugainicheng local broadcast announces the change, and the screen closes. onResume and onStop
 * bracket each visible period and report it to StatUtil.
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
import android.widget.ImageView;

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

public class Set_HouseNumber extends USBaseActivity implements
        TViewUpdate {
    private Context context;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private ClearEditText Set_Name_Edt;

    ImageView Set_Name_Img;
    /**
     * Mirrors the toggle image: 0 goes with me_img_noshowziliao and 1 with me_img_showziliao. It
     * is sent with the house number and stored on success.
     */
    int isshow = 0;
    public long beginTime;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_house_number);
        regPresenters = new RegPresenters(this, this);


        context = this;
        Set_Name_Edt = (ClearEditText) findViewById(R.id.Set_Name_Edt);
        Set_Name_Img = findViewById(R.id.Set_Name_Img);
        // An empty stored value leaves the field blank; otherwise the cursor is placed after the
        // prefilled text.
        if (!LoginInfoManager.INSTANCE.getLoginEntity().getUser_building().equals("")) {
            Set_Name_Edt.setText(LoginInfoManager.INSTANCE.getLoginEntity().getUser_building());
            Set_Name_Edt.setSelection(Set_Name_Edt.getText().length());
            Set_Name_Edt.getSelectionStart();
        }

        // Only a stored 0 selects the first image and isshow 0; any other value becomes 1.
        if(LoginInfoManager.INSTANCE.getLoginEntity().getUser_isshowbuilding() == 0  ){
            Set_Name_Img.setImageResource(R.drawable.me_img_noshowziliao);
            isshow = 0;
        }else{
            Set_Name_Img.setImageResource(R.drawable.me_img_showziliao);
            isshow = 1;
        }

        Set_Name_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isshow between 0 and 1 and swaps the image to match. Nothing is
                // sent until the title button is pressed.
                if(isshow == 0) {
                    Set_Name_Img.setImageResource(R.drawable.me_img_showziliao);
                    isshow = 1;
                }else {
                    Set_Name_Img.setImageResource(R.drawable.me_img_noshowziliao);
                    isshow = 0;
                }
            }
        });

        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("门牌号", "完成");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {

                // trim removes only leading and trailing whitespace, so inner spaces reach the
                // server. On success, the value is trimmed the same way before it is stored locally:
                // "3 Unit 101" is sent and cached as is.
                String txtNickname = Set_Name_Edt.getText().toString().trim();
                // Text made only of whitespace trims to length 0 and is rejected with a toast.
                if (txtNickname.length() > 0) {
                    regPresenters.saveUserinfo_Building(txtNickname,isshow);
                } else {
                    ToastUtils.showShort("请输入门牌号");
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
            case 0:

                // The field is read again here, at reply time, and trimmed the same way as when it
                // was sent. isshow is the value it holds at this moment.
                LoginInfoManager.INSTANCE.setUser_building(Set_Name_Edt.getText().toString().trim());
                LoginInfoManager.INSTANCE.setUser_isshowbuilding(isshow);
                ToastUtils.showShort("设置门牌号成功");
                Intent intent = new Intent();
                // Set_Name sends the same action after a nickname change.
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
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        long a = System.currentTimeMillis();
        // Reset on every resume, so each visible period is measured separately: resumed at 10000
        // ms and stopped at 25000 ms gives a 15000 ms span.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long stopTime = System.currentTimeMillis();
        // Reports the span from beginTime to stopTime under the gerenshezhi tag, which Set_Name
        // also uses.
        StatUtil.getInstance().SaveInfo(Set_HouseNumber.this,"gerenshezhi",beginTime,stopTime,"");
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
