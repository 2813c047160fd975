/*
 * Lists the current user's complaints with pull-to-refresh and paging, and opens the detail page
 * when an item is tapped. Every load calls the presenter's getSuggestionList with the user id from
 * LoginInfoManager. It passes true to start over (first open, swipe, footer tap, retry, reconnect)
 * and false for the next page. The presenter drives the screen back through the contract
 * callbacks. showLoading and hideLoading toggle the swipe spinner and pause load-more,
 * startLoadMore and endLoadMore show and dismiss a dialog, and addFooterView and removeFooterView
 * manage a single reused footer view.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.suggestion.di.component.DaggerSuggestionListComponent;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionListPresenter;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import javax.inject.Inject;

import timber.log.Timber;

@Route(path = "/suggestion/suggestionlist")
public class SuggestionListActivity
        extends USBaseActivity<SuggestionListPresenter>
        implements
        SuggestionListContract.View,
        NetStateChangeObserver,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    SuggestionListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set by startLoadMore and dismissed by endLoadMore; a second startLoadMore before endLoadMore
     * replaces the reference.
     */
    private DialogLoading mDialogLoading;
    /**
     * Footer view that is inflated once and reused; viewOnClick compares against it by identity.
     */
    private android.view.View mView;

    private TextView tvSuggestionListFooter;
    /**
     * Returned by mOnClickListener() so it can be attached to views such as the footer; clicks end
     * up in viewOnClick.
     */
    private View.OnClickListener mOnClickListener = view -> this.viewOnClick(view);
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = (baseQuickAdapter, view, i) -> this.brvahOnItemClick(baseQuickAdapter, view, i);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestionListComponent.builder()
                .appComponent(appComponent)
                .suggestionListModule(new SuggestionListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable android.os.Bundle savedInstanceState) {
        return R.layout.activity_suggestion_list;
    }

    @Override
    public void initData(@Nullable android.os.Bundle savedInstanceState) {
        setTitle("投诉列表");
        initRecyclerView();
        initAdapter();
        onRefresh();
    }

    private void initRecyclerView() {
        // This activity is the swipe listener, so a pull gesture calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
    }

    private void initAdapter() {
        mRecyclerView.setAdapter(mAdapter);
        // This activity receives load-more requests, and the adapter calls onLoadMoreRequested
        // when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public View addFooterView(View.OnClickListener onClickListener) {
        // The footer is inflated only on the first call, using the RecyclerView's parent for
        // layout params without attaching it. Later calls reuse the same view and only replace its
        // click listener, and the view is not added to the adapter here.
        if (mView == null) {
            mView = getLayoutInflater().inflate(R.layout.footer_suggestion_list,
                    (ViewGroup) mRecyclerView.getParent(), false);
        }
        mView.setOnClickListener(onClickListener);
        return mView;
    }

    @Override
    public View.OnClickListener mOnClickListener() {
        return mOnClickListener;
    }

    private void brvahOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The tapped item is cast to BeanList, and its work order code is the key that the detail
        // page loads.
        final SuggestionListEntity.BeanList beanList = (SuggestionListEntity.BeanList) baseQuickAdapter.getItem(i);

        jmp2Detail(beanList.getWorkOrderCode());
    }

    private void jmp2Detail(String workOrderCode) {
        // Passes the code as the string extra "workOrderCode", which both the autowired injector
        // and initData on the detail page read. No "entry" extra is set, so leaving the detail
        // page just finishes it.
        ARouter.getInstance().build("/suggestion/suggestionDetail").withString("workOrderCode", workOrderCode).navigation();
    }

    @Override
    public void removeFooterView() {
        // Does nothing if no footer has been inflated yet.
        if (mView != null) mAdapter.removeFooterView(mView);
    }

    private void viewOnClick(android.view.View view) {
        // Only the footer view reacts. It reloads from the first page (true) and shows a toast,
        // and other views are ignored.
        if (view == mView) {
            mPresenter.getSuggestionList(LoginInfoManager.INSTANCE.getUser_id(), true);
            ToastUtils.showShort("查看更多");
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getSuggestionList(LoginInfoManager.INSTANCE.getUser_id(), true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing false asks the presenter for the following page instead of starting over.
        mPresenter.getSuggestionList(LoginInfoManager.INSTANCE.getUser_id(), false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Load-more is disabled while a refresh runs so that a page request cannot start alongside
        // it; hideLoading turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void startLoadMore() {
        mDialogLoading = DialogLoading.show(this, "正在加载...", false, null);
        // Stops the swipe spinner so that only the dialog shows while a page loads.
        mSwipeRefreshLayout.setRefreshing(false);

        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void endLoadMore() {
        DialogLoading.dismissDialog(mDialogLoading);
    }

    @Override
    public void showContentLayout() {
        super.showContentLayout();
    }

    @Override
    public void showEmptyLayout() {
        // mLoadingLayout comes from the base class and may still be null, so it is looked up by
        // R.id.loadingLayout. If the layout has no such view, nothing is shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (null != mLoadingLayout) {
            mLoadingLayout
                    .setEmpty(R.layout.layout_bulletinmain_empty)
                    .setEmptyText("抱歉，您暂时还没有投诉记录")
                    .showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        super.showErrorLayout();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // After the base class's retry handling, the list reloads from the first page.
        onRefresh();
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络连接已断开");
    }

    @Override
    public void onNetConnected(String networkType) {
        Timber.i("networkType%s", networkType);
        onRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull android.content.Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

        // There is no entry flag on this page, so closing only finishes it.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
