/*
 * Shows the user's gift tickets: setUpContentView builds the title bar, looks up the views, starts
 * two requests through GetMyExchangePresenter, then attaches click listeners. The TViewUpdate
 * callbacks change the screen according to the code in msg.what. Code 0 in setViewDataChange fills
 * the list and shows the scroll view. Code 99999 hides the two links in setViewShow, or swaps to
 * the empty layout in setViewHide. The list field is shared with GetMyTicketItemClickListener,
 * which reads the tapped entry by position, and onResume and onStop bracket each visible period
 * and report it to StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyTicketAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.entity.MyExchange;
import com.us150804.youlife.presenters.GetMyExchangePresenter;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;

/**
 * 页面名称：赠予券
 * 页面作用：显示我的赠予券
 */
public class GetMyTicketActivity extends USBaseActivity implements TViewUpdate {
    /**
     * Null until a code-0 data message arrives; kept package-visible so
     * GetMyTicketItemClickListener can index it with the same positions the adapter shows.
     */
    List<MyExchange.ListBean> list;
    private LinearLayout ll_isno_list;
    private ScrollView ll_isshow_list;
    private ListViewForScroll lv_list;
    private FragmentManager fm;
    private FgmtNavTitle title;
    private TextView tv_failure_lottery;
    public NotificationManager mNotificationManager;
    private TextView tv_look;

    /**
     * Set on every onResume and read in onStop, so each visible period is measured separately.
     */
    public long beginTime;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
            // initView must run before initListener, because the listeners are attached to the
            // views it looks up.
            setContentView(R.layout.activity_get_my_ticket);
            initTitle();
            initView();
            initData();
            initListener();
    }
    private void initListener() {
        lv_list.setOnItemClickListener(new GetMyTicketItemClickListener(this));

        tv_failure_lottery.setOnClickListener(new GetMyTicketFailureClickListener(this));

        tv_look.setOnClickListener(new GetMyTicketLookClickListener(this));
    }
    private void initTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.toptitle);
        title.setTitle("赠予券");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View mView) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View mView) {

            }

            @Override
            public void onRightTxVEvent(View mView) {

            }
        });

    }


    private void initView() {
        ll_isno_list = (LinearLayout) findViewById(R.id.ll_isno_list);
        ll_isshow_list = (ScrollView)findViewById(R.id.ll_isshow_list);
        lv_list = (ListViewForScroll) findViewById(R.id.lv_list);
        tv_failure_lottery = (TextView) findViewById(R.id.tv_failure_lottery);
        tv_look = (TextView) findViewById(R.id.tv_look);
        mNotificationManager = USCommUtil.initService(this.getApplication());
        // Removes any notification this app posted under id 100 as the screen opens.
        mNotificationManager.cancel(100);
    }
    private void initData() {
        // A local presenter that receives this activity for both constructor arguments and is not
        // kept in a field; both requests below pass 1.
        GetMyExchangePresenter mExchangePresenter = new GetMyExchangePresenter(this,this);
        mExchangePresenter.getMyExchange(1);
        mExchangePresenter.getMyUseExchange(1);
    }
    @Override
    public void viewToBack(Message msg) {

    }
    @Override
    public void viewGoNext(Message msg) {

    }
    @Override
    public void setViewShow(Message msg) {
        // Only code 99999 is handled; any other code leaves both links as they are.
        switch (msg.what){
            case 99999: //不显示赠予券的隐藏
                tv_look.setVisibility(View.GONE);
                tv_failure_lottery.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void setViewHide(Message msg) {
        //赠予券不显示隐藏
        switch (msg.what){
            case 99999:
                // Empty state: the placeholder layout replaces the scrolling list.
                ll_isno_list.setVisibility(View.VISIBLE);
                ll_isshow_list.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void setViewContent(Message msg) {

    }
    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            case 0://正常赠予券
                MyExchange my = (MyExchange) msg.obj;
                list = my.getList();
                // A null or empty list changes nothing, so the scroll view keeps the visibility it
                // had before; each non-empty result builds a new adapter that replaces the
                // previous one.
                if(list != null&&list.size()>0){
                    ll_isshow_list.setVisibility(View.VISIBLE);
                    MyTicketAdapter adapter = new MyTicketAdapter(this,list);
                    lv_list.setAdapter(adapter);
                }
                break;
        }
    }
    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();

        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Reports the span from the last onResume to now, e.g. beginTime 1000 and endTime 6000
        // give a 5000 ms visit.
        StatUtil.getInstance().SaveInfo(this,"wodepiaoquan",beginTime,endTime,"");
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
    public Context getContext() {
        return null;
    }
}
