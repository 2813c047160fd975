/*
 * Shows the community's property-management phone numbers in a pull-to-refresh list and opens the
 * dialer for a tapped row. Every load goes through startRefresh to the presenter's
 * getPropertyPhoneList, and it is started on each onResume, on each pull-down and from the retry
 * button of the error view. The View methods implemented here handle the outcome: endRefresh
 * closes the pull animation, getPropertyPhoneListSuccess fills the adapter or shows the empty
 * state, and showErrorLayout offers a retry. The injected layout manager and adapter must already
 * be set when initData attaches them to the RecyclerView.
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.home.di.component.DaggerCustomerServiceComponent;
import com.us150804.youlife.home.di.module.CustomerServiceModule;
import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;
import com.us150804.youlife.home.mvp.model.entity.CustomerServiceEntity;
import com.us150804.youlife.home.mvp.presenter.CustomerServicePresenter;
import com.us150804.youlife.home.mvp.view.adapter.CustomerServiceAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 联系物业
 */

@Route(path = "/home/customerService")
public class CustomerServiceActivity extends USBaseActivity<CustomerServicePresenter> implements CustomerServiceContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {



    /**
     * Set by the members injector; initData hands it to the RecyclerView, so it must be filled
     * before initData runs.
     */
    @Inject
    LinearLayoutManager layoutManager;
    /**
     * Shared by the RecyclerView and the item-click handler; each successful load replaces its
     * rows.
     */
    @Inject
    CustomerServiceAdapter customerServiceAdapter;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The bound views and the loading layout looked up later all come from this layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customer_service;
    }

    /**
     * Builds the component from the app component and a module holding this view, then injects the
     * presenter, layout manager and adapter into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCustomerServiceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .customerServiceModule(new CustomerServiceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Only wires views and listeners; the first load comes from onResume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("联系物业");
        initRefreshAndRecycle();
        initListener();
    }

    private void initRefreshAndRecycle() {
        ArmsUtils.configRecyclerView(recyclerView,layoutManager);
        recyclerView.setAdapter(customerServiceAdapter);
    }

    /**
     * The activity is both the pull-to-refresh listener and the row-click listener.
     */
    private void initListener(){
        smartRefreshLayout.setOnRefreshListener(this);
        customerServiceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        startRefresh();
    }

    // 请求物业电话列表
    public void startRefresh(){
        // onResume, onRefresh and retryLoad all end here, so every load path uses this one
        // presenter call.
        mPresenter.getPropertyPhoneList();
    }

    // 下拉加载完成
    @Override
    public void endRefresh() {
        // Loads started by onResume or retry have no pull animation, so finishRefresh is called
        // only while the layout is actually in the Refreshing state.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    //获取物业电话列表成功
    @Override
    public void getPropertyPhoneListSuccess(List<CustomerServiceEntity> result) {
        // A null list and an empty list both show the empty view and leave the adapter holding its
        // previous rows; for example, a list of two entries shows the content and replaces the
        // rows with those two.
        if (result != null && result.size()>0){
            showContentLayout();
            customerServiceAdapter.setNewData(result);
            customerServiceAdapter.notifyDataSetChanged();
        }else {
            showEmptyLayout();
        }
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        startRefresh();
    }

    @Override
    public void showErrorLayout(){
        // Looks the loading layout up from the content view on first use when it has not been set
        // yet.
        if (mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        // findViewById returns null if the layout has no view with that id, and in that case no
        // error view is shown.
        if (mLoadingLayout != null){
            // The retry button goes through retryLoad, which calls the base implementation and
            // then starts a new load.
            mLoadingLayout.setErrorImage(R.drawable.loadfail_new).setErrorText("加载失败 请下拉刷新").setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            }).showError();
        }
    }

    @Override
    public void showEmptyLayout(){
        if (mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null){
            mLoadingLayout.setEmptyImage(R.drawable.nodata_new).setEmptyText("本社区没有相关联的物业").showEmpty();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity comes back to the foreground, including its first start
        // and the return from the dialer.
        startRefresh();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // 拨打所点物业的电话
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is cast to CustomerServiceEntity, and its telephone is handed to the
        // dialer.
        PhoneUtils.dial(((CustomerServiceEntity) adapter.getItem(position)).getTelephone());
    }
}
