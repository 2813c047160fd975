/*
 * Lets the user edit their real name and choose whether it is shown, then sends both to the server
 * through RegPresenters. setUpContentView fills the text field and the toggle icon from
 * LoginInfoManager and keeps the toggle state in isshow. The title bar's right button sends the
 * trimmed name and isshow to saveUserinfo_Name. Of the TViewUpdate callbacks, only viewGoNext with
 * what == 0 acts on the result: it writes the name and flag into LoginInfoManager and closes the
 * page. onResume and onStop mark the visible time, which is recorded with StatUtil.
 */
package com.us150804.youlife.set;

import android.content.Context;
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

//真实名称设置页面
public class Set_RealName extends USBaseActivity implements TViewUpdate{

    private ClearEditText Set_Name_Edt;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    private Context context;
    private RegPresenters regPresenters;
    ImageView Set_Name_Img;
    int isshow = 0;//是否显示真实姓名 0 不显示（默认） 1 显示

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_real_name);
        context = this;

        // Both constructor arguments are this activity.
        regPresenters = new RegPresenters(this,this);

        Set_Name_Edt = (ClearEditText) findViewById(R.id.Set_Name_Edt);
        Set_Name_Img = (ImageView) findViewById(R.id.Set_Name_Img);

        // The field is prefilled only when a stored name exists and is not empty. Otherwise it
        // keeps whatever the layout gives it.
        if(LoginInfoManager.INSTANCE.getUser_name() != null && !LoginInfoManager.INSTANCE.getUser_name().equals(""))
        {
            Set_Name_Edt.setText(LoginInfoManager.INSTANCE.getUser_name());
            Set_Name_Edt.setSelection(Set_Name_Edt.getText().length());//光标移到末尾
        }

        // Any stored value other than 0 counts as shown, so isshow always starts as exactly 0 or
        // 1.
        if(LoginInfoManager.INSTANCE.getLoginEntity().getUser_isshowname()==0)
        {
            Set_Name_Img.setImageResource(R.drawable.me_img_noshowziliao);
            isshow = 0;
        }
        else
        {
            Set_Name_Img.setImageResource(R.drawable.me_img_showziliao);
            isshow = 1;
        }

        // A tap only flips the local flag and the icon. Nothing is saved until 完成 is pressed and
        // viewGoNext receives what == 0.
        Set_Name_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isshow == 0)
                {
                    Set_Name_Img.setImageResource(R.drawable.me_img_showziliao);
                    isshow = 1;
                }
                else
                {
                    Set_Name_Img.setImageResource(R.drawable.me_img_noshowziliao);
                    isshow = 0;
                }
            }
        });

        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking)fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("真实姓名","完成");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {
                // The name is trimmed before the length check. For example, "  李 " becomes "李",
                // whose length is 1, so the toast is shown and no request is sent.
                String str = Set_Name_Edt.getText().toString().trim();
                // At least two characters are needed after trimming.
                if(str.length()>1)
                {
                    regPresenters.saveUserinfo_Name(str,isshow);
                }
                else
                {
                    ToastUtils.showShort("请输入2-4字");
                }

            }
        });

    }


    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
         return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        // Any other what value is ignored, and the page stays open.
        if(msg.what == 0)
        {
            // The stored name is read again from the field and trimmed the same way as when sent.
            LoginInfoManager.INSTANCE.setUser_name(Set_Name_Edt.getText().toString().trim());
            // isshow is read when the reply arrives, not when the request was sent.
            LoginInfoManager.INSTANCE.setUser_isshowname(isshow);
            ToastUtils.showShort("设置真实姓名成功");
            exitAct();

        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String message) {
        ToastUtils.showShort(message);
    }
    /**
     * beginTime is reset on every resume, so only the latest visible stretch is measured.
     */
    public long beginTime;//细化统计使用时间，判断个人设置
    @Override
    protected void onResume() {
        super.onResume();
        beginTime =  System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The span from the last onResume to this onStop is logged under "gerenshezhi". For
        // example, a resume at 1000 ms and a stop at 6000 ms log a 5000 ms stay.
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(Set_RealName.this,
                "gerenshezhi", beginTime, endTime, "");
    }
}
