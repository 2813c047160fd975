/*
 * Edits the user's personal signature, shows a live character count out of 30, and sends the text
 * to the server through RegPresenters. setUpContentView prefills the field from the login entity
 * in LoginInfoManager and attaches a TextWatcher that keeps the counter current. The title bar's
 * right button strips every space from the text and sends it with saveUserinfo_signature unless
 * nothing is left. viewGoNext with what == 0 stores the same space-stripped text in
 * LoginInfoManager and closes the page. onResume and onStop time the visit and log it under the
 * same statistics tag as the real-name page.
 */
package com.us150804.youlife.set;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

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

//个性签名设置页面
public class Set_Signature extends USBaseActivity implements TViewUpdate{

    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    private Context context;
    private RegPresenters regPresenters;
    private ClearEditText Set_Signature_Edt;
    private TextView Set_Signature_Txt_Number;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_signature);
        context = this;

        // Both constructor arguments are this activity.
        regPresenters = new RegPresenters(this,this);

        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking)fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("个性签名","完成");

        Set_Signature_Edt = (ClearEditText) findViewById(R.id.Set_Signature_Edt);
        Set_Signature_Txt_Number = (TextView) findViewById(R.id.Set_Signature_Txt_Number);
        // The field and counter are set only when the stored signature is non-empty. Otherwise the
        // counter keeps its layout text until the first edit.
        if(!LoginInfoManager.INSTANCE.getLoginEntity().getUser_signature().equals(""))
        {
            Set_Signature_Edt.setText(LoginInfoManager.INSTANCE.getLoginEntity().getUser_signature());
            Set_Signature_Edt.setSelection(Set_Signature_Edt.getText().length());//光标移到末尾
            // The count is the length of the text as stored, spaces included.
            Set_Signature_Txt_Number.setText(Set_Signature_Edt.getText().toString().length() + "/30");
        }

        //输入时更新字数显示
        Set_Signature_Edt.addTextChangedListener(new TextWatcher() {
            // onTextChanged saves the latest text here, and afterTextChanged reads it. For each
            // edit onTextChanged fires first, so temp is set before it is used.
            private CharSequence temp;
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            private int editStart;
            private int editEnd;
            @Override
            public void afterTextChanged(Editable s) {
                editStart = Set_Signature_Edt.getSelectionStart();
                editEnd = Set_Signature_Edt.getSelectionEnd();

                // The counter counts spaces, but the saved value drops them. For example, "a b"
                // shows 3/30 but is sent as "ab".
                Set_Signature_Txt_Number.setText(temp.length() + "/30");
            }
        });
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {
                // replace removes every space character, not just leading and trailing ones. A
                // field of only spaces therefore counts as empty, while tabs and other whitespace
                // are kept.
                if(Set_Signature_Edt.getText().toString().replace(" ", "").length() == 0)
                {
                    ToastUtils.showShort("输入不能为空！");
                }
                else
                {
                    // For example, "hi there" is sent as "hithere".
                    regPresenters.saveUserinfo_signature(Set_Signature_Edt.getText().toString().replace(" ", ""));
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
            // The stored text is rebuilt from the field when the reply arrives, using the same
            // space stripping as the request.
            LoginInfoManager.INSTANCE.setUser_signature(Set_Signature_Edt.getText().toString().replace(" ", ""));
            ToastUtils.showShort("设置个性签名成功");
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
     * This is reset on every resume, so only the latest visible stretch is timed.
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
        // example, a resume at 2000 ms and a stop at 9000 ms log 7000 ms.
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(Set_Signature.this,
                "gerenshezhi", beginTime, endTime, "");
    }
}
