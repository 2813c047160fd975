/*
 * Screen where the user types feedback and sends it through ChipPresenters. The presenter reports
 * back through the TViewUpdate callbacks, and a viewGoNext message with what 0 closes the screen.
 * The navigation fragment's left button also closes it, while its right-side events do nothing.
 */
package com.us150804.youlife.set;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.ChipPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

public class Set_FeedBack extends USBaseActivity implements TViewUpdate {

    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private TextView Set_Feedback_Txt_Submit;
    EditText Set_Feedback_Edt;
    ChipPresenters presenters;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_feed_back);

        // The presenter receives this activity as its view, so its results come back through the
        // callbacks below.
        presenters = new ChipPresenters(this, this);

        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("意见反馈");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
        Set_Feedback_Edt = findViewById(R.id.Set_Feedback_Edt);
        Set_Feedback_Txt_Submit = findViewById(R.id.Set_Feedback_Txt_Submit);
        Set_Feedback_Txt_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // replaceAll removes every ASCII space, not only those at the ends, so "a b" is
                // sent as "ab". A text made only of spaces is rejected, while tabs or line breaks
                // are kept and pass the check.
                if (!Set_Feedback_Edt.getText().toString().replaceAll(" ", "").equals("")) {
                    presenters.addFeedback(Set_Feedback_Edt.getText().toString().replaceAll(" ", ""));

                } else {
                    ToastUtils.showShort("输入不能为空！");
                }

            }
        });

    }


    /**
     * 处理界面View跳转
     *
     * @param msg
     */
    @Override
    public void viewGoNext(Message msg) {
        // Only what 0 is handled; any other value leaves the screen open.
        switch (msg.what) {
            case 0:
                exitAct();
                break;
        }
    }

    /**
     * The remaining view callbacks are empty, so presenter messages sent through them have no
     * effect on this screen.
     */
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
