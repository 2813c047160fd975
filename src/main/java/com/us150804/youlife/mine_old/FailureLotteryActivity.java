/*
 * Shows a list of the user's exchange records, fetched with argument 0, under the title 已失效券.
 * setUpContentView sets up the title bar and finds the list and empty views. It then asks
 * GetMyExchangePresenter for the records and attaches the item click listener. Replies come back
 * through the TViewUpdate callbacks: a what of 1 in setViewDataChange carries a MyUseExchange
 * whose list fills the adapter, and a what of 99999 in setViewShow makes the list fall back to its
 * empty view. onResume and onStop record how long the screen was visible through StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyUseExchangeListAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.MyUseExchange;
import com.us150804.youlife.presenters.GetMyExchangePresenter;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;

/**
 * 我的抽奖 -  已失效
 */
public class FailureLotteryActivity extends USBaseActivity implements TViewUpdate {


    private FgmtNavTitle title;
    private FragmentManager fm;
    private ListView lv_list;
    private View empty_view;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout must be set before the init steps, because they look up views and the title
        // fragment inside it.
        setContentView(R.layout.activity_failure_lottery);

        initTitle();
        initView();
        // initView has to run before initData, because the presenter callbacks write to lv_list
        // and empty_view.
        initData();
        initListener();
    }

    private void initListener() {

        //点击条目
        lv_list.setOnItemClickListener(new FailureLotteryItemClickListener(this));
    }

    private void initData() {
        GetMyExchangePresenter presenter = new GetMyExchangePresenter(this, this);
        // The argument 0 picks which set of records is fetched; GetMyFailureTicketActivity passes
        // 1 to the same call.
        presenter.getMyUseExchange(0);
    }

    private void initView() {
        lv_list = findViewById(R.id.lv_list);
        empty_view = findViewById(R.id.empty_view);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        // The cast assumes the fragment with id toptitle is an FgmtNavTitle; if it is a different
        // fragment or missing, this line or setTitle fails.
        title = (FgmtNavTitle)fm.findFragmentById(R.id.toptitle);
        title.setTitle("已失效券");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    @Override
    public void setViewShow(Message msg) {
        // Only a what of 99999 attaches empty_view and other codes are ignored, so until then a
        // list with no adapter just shows blank.
        if (msg.what == 99999) {

            lv_list.setEmptyView(empty_view);
        }
    }

    /**
     * Set from every what-1 reply, even when that reply's list is null or empty.
     */
    List<MyUseExchange.ListBean> list;
    @Override
    public void setViewDataChange(Message message) {
        if (message.what == 1) {

            MyUseExchange myUseExchange = (MyUseExchange)message.obj;

            list = myUseExchange.getList();
            // With a null or empty list the old adapter is kept (none on first load), so nothing
            // is cleared here; the empty view only comes from setViewShow.
            if (list != null && list.size() > 0) {
                MyUseExchangeListAdapter adapter = new MyUseExchangeListAdapter(this, list);
                lv_list.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setToastShow(String toast) {
        ToastUtils.showShort(toast);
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

    /**
     * Start of the current visible span; it is reset on each resume and read in onStop.
     */
    public long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        long l = System.currentTimeMillis();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long l = System.currentTimeMillis();
        // Each stop logs one span, from the last onResume to now, under the key wodedingdan.
        StatUtil.getInstance().SaveInfo(this, "wodedingdan", beginTime, l, "");
    }

    /**
     * Built once when the instance is created, so it holds the token and user id LoginInfoManager
     * had at that moment; later login changes do not reach it.
     */
    String url = "http://shop.mall.example/mobile/index.php?app=member&act=login&allow=1&token="
            + LoginInfoManager.INSTANCE.getToken()
            + "&userid=" + LoginInfoManager.INSTANCE.getUser_id()
            + "&allow=1&ret_url=%2Fmobile%2Findex.php%3Fapp%3Dbuyer_order%26act%3Dview%26order_id%3D";
}
