/*
 * Lists community bulletins in a pull-to-refresh RecyclerView with paged loading. The presenter is
 * asked for the list using the signed-in user's community and user IDs; the boolean passed is true
 * for a refresh and false for the next page. The contract callbacks below manage the screen:
 * showLoading and hideLoading toggle the refresh spinner and the adapter's load-more,
 * startLoadMore and endLoadMore show and hide a modal dialog, and showEmptyLayout swaps the list
 * for an empty-state message. Tapping a row opens its detail page through WebManager along with a
 * share link.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.bulletin.di.component.DaggerBulletinMainComponent;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule;
import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinMainPresenter;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;
import com.us150804.youlife.webview.mvp.WebManager;

import javax.inject.Inject;

import timber.log.Timber;

//社区公告
@Route(path = "/bulletin/bulletinMain")
public class BulletinMainActivity extends USBaseActivity<BulletinMainPresenter>
        implements BulletinMainContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * These come from the Dagger component built in setupActivityComponent and must be set before
     * initRecyclerView and initAdapter use them.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Inject
    BulletinMainAdapter mAdapter;

    /**
     * Modal dialog for load-more. It is kept so endLoadMore can dismiss the same instance and
     * startLoadMore does not stack a second one.
     */
    private DialogLoading mDialogLoading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBulletinMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bulletinMainModule(new BulletinMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bulletin_main; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("社区公告");
        // initRecyclerView runs before initAdapter because the adapter is set on the configured
        // RecyclerView and load-more is bound to it.
        initRecyclerView();

        initAdapter();

        onRefresh();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
    }

    private void initAdapter() {
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }


    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = this::brvahOnItemClick;

    private void brvahOnItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        BulletinMainEntity.BeanList beanList = (BulletinMainEntity.BeanList) adapter.getItem(position);
        // A null item is skipped, so jmp2Detail never receives null.
        if (beanList != null) {
            jmp2Detail(beanList);
        }
    }

    /**
     * Builds two URLs from the notice code. The in-app URL also carries the login token, user ID
     * and community ID as positional arguments %1$s to %4$s, while the share link carries only the
     * notice code. For example, a code of N12 gives a share link ending in noticeCode=N12.
     */
    private void jmp2Detail(BulletinMainEntity.BeanList beanList) {

        String noticeCode = beanList.getNoticeCode();

        String url =String.format(
                "https://api.noticeboard.example/apphtml2/gonggaoxiangqing.html?" +
                        "token=%1$s&noticeCode=%2$s&userId=%3$s&communityId=%4$s",
                LoginInfoManager.INSTANCE.getToken(),
                noticeCode,
                LoginInfoManager.INSTANCE.getUser_id(),
                LoginInfoManager.INSTANCE.getUser_communityid());

        String shareUrl = String.format("http://api.noticeboard.example/apphtml2/" +
                "WX-gonggaoxiangqing.html?noticeCode=%s", noticeCode);

        String title = beanList.getTitle();
        beanList.getNoticeContent();
        // The bundle holds type=1 and is passed to WebManager with both URLs and the title, so the
        // page opens through WebManager rather than BulletinDetailActivity.toWebView.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        WebManager.INSTANCE.toWebViewOldShare(this, url, shareUrl, title, bundle);
    }

    /**
     * Requests the first page with refresh set to true. The initial load, the retry action, the
     * reconnect handler and every onResume all go through here.
     */
    @Override
    public void onRefresh() {
        mPresenter.getBulletinList(LoginInfoManager.INSTANCE.getUser_communityid(),
                LoginInfoManager.INSTANCE.getUser_id(), true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getBulletinList(LoginInfoManager.INSTANCE.getUser_communityid(),
                LoginInfoManager.INSTANCE.getUser_id(), false);
    }

    /**
     * Load-more is turned off while the refresh spinner runs, so scrolling to the bottom cannot
     * start a page request during the refresh. hideLoading turns it back on.
     */
    @Override
    public void showLoading() {
        super.showLoading();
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
        // A dialog is created only when none is showing, so repeated calls keep a single dialog.
        // The refresh spinner is cleared because this load appends a page rather than refreshing.
        if (mDialogLoading == null || !mDialogLoading.isShowing()) {
            mDialogLoading = DialogLoading.show(this, "正在加载...", false, null);
        }

        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void endLoadMore() {
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            DialogLoading.dismissDialog(mDialogLoading);
        }
    }

    @Override
    public void showContentLayout() {
        super.showContentLayout();
    }

    @Override
    public void showEmptyLayout() {
        // mLoadingLayout is inherited and may not be bound yet, so it is looked up by ID. If the
        // layout has no such view, the empty state is not shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) this.findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmpty(R.layout.layout_bulletinmain_empty)
                    .setEmptyText("抱歉，您暂时还没有任何社区公告")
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
        // After the base retry handling, a full refresh requests the first page again.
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so the list is reloaded each time this screen returns to the
        // front.
        onRefresh();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
