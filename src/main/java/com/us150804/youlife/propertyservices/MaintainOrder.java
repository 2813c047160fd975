/*
 * Shows the user's repair requests as a paged RecyclerView list with pull-to-refresh and
 * load-more. Each request goes through MaintainOrderPresenters.getUserreserve(page), and the
 * outcome comes back as a Message to setViewHide, where msg.what picks the case: failure, no more
 * data, a page of rows, or a navigation step. The page field is shared between the request methods
 * and that callback, so each result is read against the page that was just asked for. Row taps and
 * the empty-state button are handled by two separate listener classes that read this activity's
 * package-visible adapter and idenPresenters fields.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MaintainOrderAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.presenters.IdenPresenters;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.List;

public class MaintainOrder extends USBaseActivity implements TViewUpdate, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Package-visible so MaintainOrderViewClickListener can call checkUserPower(2) on it from the
     * empty-state button.
     */
    IdenPresenters idenPresenters;

    /**
     * One-based number of the page last requested. It is reset to 1 on resume and on refresh,
     * raised before each load-more, and lowered again when a load-more fails, so setViewHide's
     * page == 1 checks choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Read from intent extras in initData and used only by case 4 of setViewHide.
     */
    private boolean isMain, isMe;
    private FgmtNavTitle fgmtNavTitle;
    private FragmentManager fm;
    private RecyclerView rvMaintainOrder;
    private SwipeRefreshLayout swipeRefresh;

    private MaintainOrderPresenters presenters;

    /**
     * Package-visible so MaintainOrderItemClickListener can read the tapped row with getItem.
     */
    MaintainOrderAdapter adapter;

    /**
     * Set on every resume and paired with the stop time in onStop to record how long the screen
     * was shown.
     */
    public long beginTime;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {

        // The layout must be inflated first, because initTitle looks up the title fragment and
        // initData looks up the list views inside it.
        setContentView(R.layout.activity_maintain_order);
        initTitle();
        initData();
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("报修记录");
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

    private void initData() {

        // Both flags default to false when the extra is absent, and then case 4 does nothing.
        isMe = getIntent().getBooleanExtra("isMe", false);
        isMain = getIntent().getBooleanExtra("isMain", false);

        rvMaintainOrder = (RecyclerView) findViewById(R.id.rvMaintainOrder);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        presenters = new MaintainOrderPresenters(this, this);
        idenPresenters = new IdenPresenters(this,this);

        adapter = new MaintainOrderAdapter(this);
        ArmsUtils.configRecyclerView(rvMaintainOrder, new LinearLayoutManager(this));
        // The adapter is bound to this RecyclerView so that scrolling to the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvMaintainOrder);
        rvMaintainOrder.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new MaintainOrderItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();

        // Each return to the screen starts again from the first page, so the result replaces the
        // list instead of being appended to it.
        page = 1;
        // The first request is delayed by 500 ms instead of being made directly. A Handler created
        // here uses the main thread's looper, so getData runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    private void getData() {
        presenters.getUserreserve(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. If it fails, case 0 lowers it again, so after
        // page 3 fails the page is 2 and the next load-more asks for 3 again.
        page++;
        getData();
    }

    public void endRefresh() {
        // Each of these helpers checks the current refresh or loading state first, so calling one
        // when nothing is in progress has no effect.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public void completeLoadMore() {
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    public void failLoadMore() {
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    public void endLoadMore() {
        if (adapter != null && adapter.isLoading()) {
            // Marks the list as having no further pages, so the adapter stops asking for
            // load-more.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:
                endRefresh();
                // A failure on the first page leaves nothing to show, so the error layout appears.
                // On a later page the rows already loaded stay, the page number is rolled back,
                // and the footer is set to failed so the user can retry.
                if (page == 1) {
                    showErrorLayout();
                } else {
                    showContentLayout();
                    page--;
                    failLoadMore();
                }
                break;
            case 2:
                endRefresh();
                // An empty first page shows the empty state. completeLoadMore clears any pending
                // load state first. On later pages this only means the end of the data.
                if (page == 1) {
                    completeLoadMore();
                    showEmptyLayout();
                } else {
                    endLoadMore();
                }
                break;
            case 1:
                endRefresh();

                // msg.obj is taken to be a list of string maps, one per repair order. A null or
                // empty list is treated the same way as case 2.
                List<HashMap<String, String>> list = (List<HashMap<String, String>>) msg.obj;
                if (list == null || list.size() <= 0) {
                    if (page == 1) {
                        showEmptyLayout();
                        completeLoadMore();
                    } else {
                        endLoadMore();
                    }

                } else {
                    showContentLayout();
                    if (page == 1) {
                        // Page 1 replaces the adapter's data; any later page is appended after the
                        // rows already shown.
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }

                    completeLoadMore();
                }
                break;
            case 4:
                // The two flags are checked separately. With both set the activity closes and also
                // starts OnlineRepairActivity; with neither set, case 4 does nothing.
                if (isMain) {
                    exitAct();
                }
                if(isMe){
                    Intent inty=new Intent(this,OnlineRepairActivity.class);
                    inty.putExtra("isMe",isMe);
                    startActivity(inty);
                }
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showErrorLayout() {
        // mLoadingLayout comes from the base activity and is looked up here on first use. If it is
        // still not found, nothing is shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setError(R.layout.listview_item_loadfail).setErrorImage(R.drawable.loadfail_new).setErrorText("加载失败 请下拉刷新").showError();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmpty(R.layout.message_list_item_nodata).showEmpty();
            // The three text views belong to the message_list_item_nodata layout that setEmpty has
            // just installed.
            TextView textView = (TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_1);
            textView.setText("您还没有在线报修过设施，\n如果有需要报修的设施可点击下方按钮去报修");
            TextView textView2 = (TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_2);
            textView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) mLoadingLayout.findViewById(R.id.NoData_Txt_Togo);
            textView3.setText("去报修");
            // The "go repair" button on the empty state goes through the power check in
            // MaintainOrderViewClickListener.
            textView3.setOnClickListener(new MaintainOrderViewClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        super.onStop();
        long now = System.currentTimeMillis();
        // Records this visit under the "baoxiu" key, from the last onResume to now.
        StatUtil.getInstance().SaveInfo(this, "baoxiu", beginTime, now, "");
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on any action except ACTION_UP and the event is consumed, so the default
        // back behaviour never runs. The matching UP event still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            exitAct();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Empty implementations of base-activity and view callbacks; Messages sent to the three
     * setView methods and the two navigation methods below have no effect on this screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setViewContent(Message msg) {
    }

    @Override
    public void setViewDataChange(Message msg) {
    }

    @Override
    public void setViewShow(Message msg) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void viewGoNext(Message msg) {
    }

    @Override
    public void viewToBack(Message msg) {
    }
}
