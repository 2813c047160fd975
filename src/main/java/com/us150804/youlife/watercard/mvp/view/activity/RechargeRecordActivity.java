/*
 * Lists the user's recharge records in a pull-to-refresh list. initData sets up the title and
 * list, then loads at once; later loads come from a swipe, network reconnect or retry. Each load
 * calls the presenter, which answers through setRechargeRecord, endRefresh and showEmptyLayout. It
 * reads no intent data and does not reload on resume.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerRechargeRecordComponent;
import com.us150804.youlife.watercard.di.module.RechargeRecordModule;
import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeRecord;
import com.us150804.youlife.watercard.mvp.presenter.RechargeRecordPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.RechargeRecordListAdapter;

import java.util.List;

@Route(path = "/watercard/rechargerecord")
public class RechargeRecordActivity extends USBaseActivity<RechargeRecordPresenter> implements RechargeRecordContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RechargeRecordListAdapter rechargeRecordListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRechargeRecordComponent //如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .rechargeRecordModule(new RechargeRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Runs ARouter field injection for this activity before the layout id is handed back.
        ARouter.getInstance().inject(this);
        return R.layout.watercard_activity_recharge_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initRefreshAndRecycle();
        // Must follow initRefreshAndRecycle, because setRechargeRecord writes into the adapter
        // created there.
        onRefresh();
    }


    /**
     * 初始化标题栏
     */
    private void initTitle() {
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("充值记录");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                // The title's back button finishes the screen; the right-side handlers do nothing.
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View v) {
            }

            @Override
            public void onRightTxVEvent(View v) {
            }
        });
    }

    /**
     * 初始化刷新相关和列表
     */
    private void initRefreshAndRecycle() {
        swipeLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        // Created once; setRechargeRecord only swaps its data.
        rechargeRecordListAdapter = new RechargeRecordListAdapter();
        recyclerView.setAdapter(rechargeRecordListAdapter);
    }

    @Override
    public void onRefresh() {
        // Nothing is requested while the presenter is not injected.
        if (mPresenter != null) {
            mPresenter.getRechargeRecord();
        }
    }

    @Override
    public void setRechargeRecord(List<RechargeRecord> rechargeRecordList) {
        // Replaces the list with the latest result instead of appending.
        rechargeRecordListAdapter.setNewData(rechargeRecordList);
    }

    @Override
    public void endRefresh() {
        // Only stops a spinner that a swipe started; the first load from initData shows none.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }


    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络不给力，请检查网络");
    }

    @Override
    public void onNetConnected(String netType) {
        // Reloads after reconnection, since an offline load would have failed.
        onRefresh();
    }


    @Override
    public void showEmptyLayout() {
        // Looked up lazily and cached in the inherited field.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            // Keeps the default empty layout and changes only its image and text, so there is no
            // action button here.
            mLoadingLayout.setEmptyImage(R.mipmap.icon_empty_list).setEmptyText("暂无记录").showEmpty();
        }

    }

    @Override
    protected void retryLoad() {
        // Retry from the loading layout repeats the same request.
        onRefresh();
    }
}
