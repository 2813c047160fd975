/*
 * Shows take-water orders as a paged list with pull-to-refresh and load-more. initData wires the
 * title, swipe layout and adapter, then calls onRefresh, which resets page to 1 and asks the
 * presenter for page and limit. The presenter answers through getTakeWaterOrderSuccess or
 * getTakeWaterOrderFail, which replace or append rows and drive the adapter's load-more footer
 * through completeLoadMore, endLoadMore and failLoadMore. All paths share the page field:
 * onRefresh sets it to 1, onLoadMoreRequested raises it before requesting, and a failed later page
 * lowers it again.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.PageResponse;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.ordermanager.di.component.DaggerTakeWaterOrderComponent;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderModule;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderPresenter;
import com.us150804.youlife.ordermanager.mvp.view.adapter.TakeWaterOrderListAdapter;
import com.us150804.youlife.views.FgmtNavTitle;

import java.util.List;

@Route(path = "/ordermanager/takewaterorder")
public class TakeWaterOrderActivity extends USBaseActivity<TakeWaterOrderPresenter> implements TakeWaterOrderContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Package-private so TakeWaterOrderItemClickListener can read the clicked order; it stays null
     * until initRefreshAndRecycle runs, which is why the footer helpers check it.
     */
    TakeWaterOrderListAdapter takeWaterOrderListAdapter;
    /**
     * Page being loaded, starting at 1; page 1 results replace the list, later pages are appended.
     */
    private int page = 1;
    /**
     * Page size sent to the presenter; a reply shorter than this is treated as the last page.
     */
    private int limit = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTakeWaterOrderComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .takeWaterOrderModule(new TakeWaterOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ordermanager_activity_take_water_order;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initRefreshAndRecycle();
        // Runs after the adapter is created, so the first reply finds an adapter to fill.
        onRefresh();
    }

    private void initTitle() {
        FgmtNavTitle fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("取水订单");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View mview) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View mview) {

            }

            @Override
            public void onRightTxVEvent(View mview) {

            }
        });
    }

    private void initRefreshAndRecycle(){
        swipeLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        takeWaterOrderListAdapter = new TakeWaterOrderListAdapter();
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        takeWaterOrderListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(takeWaterOrderListAdapter);
        takeWaterOrderListAdapter.setOnItemClickListener(new TakeWaterOrderItemClickListener(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        getTakeWaterOrder();
    }

    @Override
    public void getTakeWaterOrder(){
        // Without an injected presenter no request is sent, so neither result callback runs.
        if(mPresenter != null){
            mPresenter.getTakeWaterOrderList(page, limit);
        }
    }

    @Override
    public void getTakeWaterOrderSuccess(PageResponse<List<TakeWaterOrder>> obj) {
        // An empty or null page means nothing more: on page 1 the empty layout is shown, on a
        // later page the footer ends and the rows already shown stay.
        if(obj.getList() == null || obj.getList().size() == 0){//已是最后一页
            if (page == 1){
                showEmptyLayout();
                completeLoadMore();
                return;
            }
            endLoadMore();
            return;
        }
        showContentLayout();

        if(page == 1)
            takeWaterOrderListAdapter.setNewData(obj.getList());
        else
            takeWaterOrderListAdapter.addData(obj.getList());
        completeLoadMore();
        // A short page is the last: with limit 20, a page 2 of 13 orders is appended and load-more
        // ends, so page 3 is never asked for; exactly 20 rows lead to one more request, whose
        // empty reply ends it in the branch above.
        if (obj.getList().size() < limit){
            endLoadMore();
        }
    }

    @Override
    public void getTakeWaterOrderFail() {
        if (page == 1){
            showErrorLayout();
        }else {
            // Stepping back keeps page on the last page that loaded, so the next load-more asks
            // for the same page again; a failed page 3 sets page to 2 and the retry requests 3.
            page--;
            showContentLayout();
            failLoadMore();
        }
    }

    @Override
    public void endRefresh() {
        if(swipeLayout != null && swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so both result callbacks see the page being loaded.
        page ++;
        getTakeWaterOrder();

    }

    @Override
    public void completeLoadMore() {
        // The three footer helpers act only while the adapter is loading more, so calls after a
        // page-1 load leave the footer untouched.
        if(takeWaterOrderListAdapter != null && takeWaterOrderListAdapter.isLoading()){
            takeWaterOrderListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failLoadMore() {
        if(takeWaterOrderListAdapter != null && takeWaterOrderListAdapter.isLoading()){
            takeWaterOrderListAdapter.loadMoreFail();
        }
    }

    @Override
    public void endLoadMore() {
        if(takeWaterOrderListAdapter != null && takeWaterOrderListAdapter.isLoading()){
            takeWaterOrderListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络连接已断开");
    }

    @Override
    public void onNetConnected(String s) {
        onRefresh();
    }

    @Override
    protected void retryLoad() {
        onRefresh();
    }

    @Override
    public void showEmptyLayout() {
        // Looks the view up on first use when mLoadingLayout is still unset; if the layout has no
        // such view, nothing is shown.
        if(mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout != null){
            mLoadingLayout.setEmptyImage(R.mipmap.icon_empty_list).setEmptyText("暂无记录").showEmpty();
        }
    }
}
