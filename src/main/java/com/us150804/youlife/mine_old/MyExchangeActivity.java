/*
 * Shows the user's exchange orders as a list, or a placeholder view when setViewHide receives code
 * 99999. setUpContentView sets up the title, the views, a GetMyExchangePresenter and four click
 * listeners, in that order. The activity passes itself to the presenter as a TViewUpdate, and its
 * setView methods switch between the placeholder and the list by message code. The separate
 * listener classes read the package-level fields list, url and url_item and call startActAnim, so
 * those fields are state shared with them. A refreshData event repeats both presenter requests,
 * and the times of onResume and onStop are passed to StatUtil.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyExchangeListAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.MyExchange;
import com.us150804.youlife.presenters.GetMyExchangePresenter;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyExchangeActivity extends USBaseActivity implements TViewUpdate{
    private LinearLayout ll_isno_list;
    private ScrollView ll_isshow_list;
    private TextView tv_close, tv_failure_lottery, tv_look;
    private ListViewForScroll lv_list;
    private FgmtNavTitle title;
    private FragmentManager fm;
    /**
     * Indexed by MyExchangeOrderItemClickListener with the clicked row position; it is replaced on
     * every message with code 0 and may be null if getList returns null.
     */
    List<MyExchange.ListBean> list;
    /**
     * Written on every onResume and read in onStop, so each stop reports the most recent resume.
     */
    public long beginTime;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The order matters: the layout must exist before the title fragment and views are looked
        // up, and initListener needs the views from initView or lv_list and the text views would
        // still be null.
        setContentView(R.layout.activity_my_exchange);
        initTitle();
        initView();
        initData();
        initListener();
    }
    private void initListener() {
        lv_list.setOnItemClickListener(new MyExchangeOrderItemClickListener(this));

        tv_failure_lottery.setOnClickListener(new MyExchangeFailureLotteryClickListener(this));

        tv_close.setOnClickListener(new MyExchangeShopClickListener(this));

        tv_look.setOnClickListener(new MyExchangeLookClickListener(this));
    }


    /**
     * Assigned in initData; refreshData depends on it being set.
     */
    private GetMyExchangePresenter presenter;
    private void initData() {
        presenter = new GetMyExchangePresenter(this, this);
        presenter.getMyExchange(0);
        presenter.getMyUseExchange(0);
    }
    /**
     * Built once by the field initializer while the activity is constructed, so the token and user
     * id are the ones current then; MyExchangeShopClickListener opens this URL.
     */
    String url = "https://shop.mall.example/mobile/index.php?app=member&act=login" +
            "&allow=1&token=" + LoginInfoManager.INSTANCE.getToken() +
            "&userid=" + LoginInfoManager.INSTANCE.getUser_id();
    /**
     * Overwritten by MyExchangeOrderItemClickListener on each row click before it opens the page.
     */
    String url_item = "";
    private void initView() {
        ll_isno_list = (LinearLayout) findViewById(R.id.ll_isno_list);
        ll_isshow_list = (ScrollView) findViewById(R.id.ll_isshow_list);
        lv_list = (ListViewForScroll) findViewById(R.id.lv_list);
        tv_failure_lottery = (TextView) findViewById(R.id.tv_failure_lottery);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_look = (TextView) findViewById(R.id.tv_look);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.toptitle);
        title.setTitle("我的订单");
        // Only the left button does anything; both right-side callbacks are empty.
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                finish();
            }

            @Override
            public void onRightTxVEvent(View view) {

            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });

    }

    /**
     * 为TA赠送
     */
    public void sendGive(String s) {
        Intent intent = new Intent(this, MyAttentionActivity.class);
        intent.putExtra("id", s);
        startActAnim(intent);
    }

    /**
     * EventBus 刷新数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshData")
    public void refreshData(String s) {
        // Repeats the same two requests as initData; the event string s is not used.
        presenter.getMyExchange(0);
        presenter.getMyUseExchange(0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 here because the layout is set in setUpContentView instead.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setViewShow(Message msg) {
        // Hides both buttons whatever the message holds.
        tv_look.setVisibility(View.GONE);
        tv_failure_lottery.setVisibility(View.GONE);
    }

    @Override
    public void setViewHide(Message msg) {
        // Only code 99999 is handled: it shows the placeholder and hides the scroll view; any
        // other code leaves both unchanged.
        switch (msg.what) {
            case 99999:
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
            case 0:
                // The placeholder is hidden first. With a null or empty list the adapter is
                // cleared, and ll_isshow_list keeps whatever visibility it already had.
                ll_isno_list.setVisibility(View.GONE);
                // For code 0, msg.obj is cast to MyExchange, so the message must carry that type.
                MyExchange myExchanges = (MyExchange) msg.obj;
                list = myExchanges.getList();
                if (list != null && list.size() > 0) {
                    ll_isshow_list.setVisibility(View.VISIBLE);
                    MyExchangeListAdapter adapter = new MyExchangeListAdapter(MyExchangeActivity.this, list);
                    lv_list.setAdapter(adapter);
                } else {
                    lv_list.setAdapter(null);
                }
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        long beginTime = System.currentTimeMillis();
        this.beginTime = beginTime;
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Passes the last resume time and this stop time under the key "wodedingdan"; for example,
        // resuming at 1000 ms and stopping at 4000 ms passes 1000 and 4000.
        StatUtil.getInstance().SaveInfo(this, "wodedingdan",beginTime, endTime,"");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public Context getContext() {
        return null;
    }
}
