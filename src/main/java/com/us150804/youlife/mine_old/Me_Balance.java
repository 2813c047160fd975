/*
 * Shows a balance passed in by the launching intent, lets the user toggle one payment option and
 * asks the presenter to cash out the balance. setUpContentView runs init first, so the views exist
 * before the intent is read and the listeners are attached. The withdraw button is disabled while
 * a request is pending. The presenter re-enables it through setViewShow case 0 or setViewHide case
 * 1. On success the new balance and integral are saved and then posted on EventBus under the
 * tixian tag. onResume and onStop record the time spent on screen through StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 余额
 */
public class Me_Balance extends USBaseActivity implements TViewUpdate{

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
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.me_balance);
        // init must come first because tv_money and the other views are looked up there and used
        // just below.
        init();

        intent = getIntent();
        // A missing extra makes getStringExtra return null, so the check below covers both null
        // and empty before the shown amount is replaced.
        try{money = intent.getStringExtra("money");}catch (Exception e){e.printStackTrace(); money = "";}
        try{paynumber = intent.getStringExtra("paynumber");}catch (Exception e){e.printStackTrace(); paynumber = "";}

        if(money != null && !money.equals(""))
            tv_money.setText(money);

        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option toggles on each click: deselected pairs with paytype 101 and selected
                // pairs with 102.
                if(isWeiXin) {
                    paytype = 101;
                    img_weixin.setImageResource(R.drawable.yue_weixuanzhong);
                    isWeiXin = false;
                }else{
                    paytype = 102;
                    img_weixin.setImageResource(R.drawable.yue_xuanzhong);
                    isWeiXin = true;
                }

            }
        });

        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until a presenter callback enables it, which blocks
                // repeat withdraw requests while one is in flight.
                if(isWeiXin){
                    tv_tixian.setEnabled(false);
                    String curNetType = NetTypeUtils.GetNetworkType(Me_Balance.this);
                    me_presentersLi.cashBalance(paytype,paynumber,curNetType);
                }else{
                    ToastUtils.showShort("请选择支付方式");
                }

            }
        });
    }
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    /**
     * Starts at 102 to match isWeiXin starting true, so a withdraw without any toggle click sends
     * 102.
     */
    int paytype = 102;
    String paynumber = "";
    TextView tv_tixian;
    private TextView tv_money;
    private void init(){
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle .setTitle("余额", "");
        fgmtNavTitle .setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }
            @Override
            public void onRightBtnEvent(View view) {}
        });
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_tixian = (TextView) findViewById(R.id.tv_tixian);tv_tixian.setEnabled(true);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        img_weixin = (ImageView) findViewById(R.id.img_weixin);
        me_presentersLi = new Me_PresentersLi(this,this);
    }

    Me_PresentersLi me_presentersLi;
    @Override
    public void viewGoNext(Message msg) {
        // Only what 0 is handled; it asks the presenter for the integral and balance. Any other
        // value is ignored.
        switch (msg.what){
            case 0:
                me_presentersLi.getIntegralBalance();
                break;
        }
    }

    ImageView img_weixin;
    private LinearLayout ll_weixin;
    boolean isWeiXin = true;

    @Override
    public void setViewContent(Message msg) {
    }

    @Override
    public void setViewDataChange(Message message) {

    }

    public static final String tixian = "Me_Balance_tixian";
    @Override
    public void setViewShow(Message msg) {
        switch (msg.what){
            case 0:
                HashMap hashMap = (HashMap) msg.obj;
                EventTag eventTag = new EventTag();
                String balance = "0";
                // If the cast fails, the default "0" is kept. A missing key gives null, which the
                // next lines map to zero.
                try{balance = (String) hashMap.get("balance");}catch (Exception e){e.printStackTrace();}
                String integral = "0";
                try{integral = (String) hashMap.get("integral");}catch (Exception e){e.printStackTrace();}
                // Example: "12.50" is stored as 12.5, and a null balance is stored as 0.0. The
                // integral is parsed the same way as a whole number.
                USSPUtil.putDouble("user_balance", Double.parseDouble(balance == null ? "0.00" : balance));
                LoginInfoManager.INSTANCE.setUser_integral(Integer.valueOf(integral == null ? "0" : integral));
                eventTag .setStr_tag1(balance);
                eventTag .setStr_tag(integral);
                // Subscribers registered for the tixian tag get the balance in str_tag1 and the
                // integral in str_tag.
                EventBus.getDefault().post(eventTag,tixian);

              // The button is enabled again only after the new balance is shown, so the user can
              // start another request.
              tv_money.setText(balance);tv_tixian.setEnabled(true);
                break;
        }
    }

    @Override
    public void setViewHide(Message message) {
        switch (message.what){
            // Case 1 only re-enables the withdraw button, letting the user retry after the
            // presenter hides the request state.
            case 1:
                tv_tixian.setEnabled(true);
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    private Intent intent = null;
    private String money = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each stop logs only the most recent visible span.
        beginTime = System.currentTimeMillis();
    }

    public long beginTime;
    @Override
    protected void onStop() {
        super.onStop();
        long ultimateTime = System.currentTimeMillis();
        // Example: resumed at 1000 ms and stopped at 31000 ms, this records a 30-second span under
        // "yue".
        StatUtil.getInstance().SaveInfo(this, "yue", beginTime,ultimateTime,"");

    }
}
