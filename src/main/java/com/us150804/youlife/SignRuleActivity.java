/*
 * Shows rule text fetched by ScratchPresent in signTxt, under a title bar with a fixed title.
 * setUpContentView sets the layout, sets up the title fragment, creates the presenter with this
 * activity as both context and view, finds signTxt and then calls Getsignrule. The presenter
 * answers through the TViewUpdate callbacks, and only setViewContent and setToastShow act on them.
 */
package com.us150804.youlife;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.ScratchPresent;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

/**
 * Des：签到抽奖规则
 */
public class SignRuleActivity extends USBaseActivity implements TViewUpdate{
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    public ScratchPresent scratchPresent;
    public TextView signTxt;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_rule);
        initFrg();
        scratchPresent=new ScratchPresent(this,this);
        // signTxt is assigned before Getsignrule runs, so it is already set if the presenter
        // answers setViewContent straight away.
        signTxt=(TextView)findViewById(R.id.signTxt);
        scratchPresent.Getsignrule();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("签到抽奖规则");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setViewHide(Message Msg) {

    }

    @Override
    public void setViewShow(Message Msg) {

    }

    @Override
    public void setViewContent(Message Msg) {
        // Only messages with what 0 are handled; any other code is ignored.
        if(Msg.what==0){
            // The cast requires obj to be a String or null; any other type throws
            // ClassCastException.
            String rulInfo=(String) Msg.obj;
            LogUtils.i("签到规则",rulInfo);
            // A null rule text falls back to the rule_choujiang string resource, while an empty
            // string is shown as it is.
            if(rulInfo!=null){
                signTxt.setText(rulInfo);
            }else{
                signTxt.setText(getResources().getString(R.string.rule_choujiang));
            }
        }
    }

    @Override
    public void setViewDataChange(Message Msg) {

    }

    @Override
    public void viewGoNext(Message Msg) {

    }

    @Override
    public void viewToBack(Message Msg) {

    }

    @Override
    public void setToastShow(String Msg) {
        ToastUtils.showShort(Msg);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the presenter asks for.
        return this;
    }
}
