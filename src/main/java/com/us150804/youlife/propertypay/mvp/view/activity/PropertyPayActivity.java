/*
 * Lists property billing notices in pages, with pull-to-refresh, load-more paging, a link to the
 * payment records page and a tap-through to a billing detail page. Queries go to the injected
 * presenter, and results come back through queryChargeBillingsSuccess or queryChargeBillingsFail.
 * Those callbacks share pageNumber, the adapter and the empty, error and content layouts. Pull
 * refresh, retry and an event-bus message tagged extra_back_to_propertypayactivity restart at page
 * 1, while load-more asks for the page after the last one loaded. getData skips the query when no
 * presenter is set.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.propertypay.di.component.DaggerPropertyPayComponent;
import com.us150804.youlife.propertypay.di.module.PropertyPayModule;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayEntity;
import com.us150804.youlife.propertypay.mvp.presenter.PropertyPayPresenter;
import com.us150804.youlife.propertypay.mvp.view.activity.adapter.PropertyPayAdapter;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Describe 物业缴费界面
 */

@Route(path = "/propertypay/propertypay")

public class PropertyPayActivity extends USBaseActivity<PropertyPayPresenter> implements PropertyPayContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvProperty)
    RecyclerView rvProperty;

    @BindView(R.id.mSwipe)
    ScrollSuperRefreshLayout mSwipe;

    private FgmtNavTitle fgmtNavTitle;
    /**
     * Starts empty and is handed to the adapter as its first data set; later pages arrive through
     * setNewData or addData.
     */
    private List<PropertyPayEntity> PayList = new ArrayList<>();
    private PropertyPayAdapter payAdapter;
    /**
     * Next page to request, starting at 1; only a non-empty page moves it on, so after the first
     * page it reads 2.
     */
    private int pageNumber = 1;
    /**
     * Passed unchanged to the presenter. Pull refresh and load-more set it true; retry and the
     * event-bus refresh set it false.
     */
    private boolean isRefresh = false;
    private int limit = 20;
    private SwipeHeader mSwipeHeader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity given to the module and injects it, which sets
        // mPresenter before getData runs.
        DaggerPropertyPayComponent
                .builder()
                .appComponent(appComponent)
                .propertyPayModule(new PropertyPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.property_pay_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRecycle must precede getData and initListener because it creates payAdapter, which
        // both the query callbacks and the click listener use.
        initTitle();
        initRecycle();
        initSwip();
        getData();
        initListener();
    }


    private void initTitle() {
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setBackGround(R.color.white);
        fgmtNavTitle.setTitle("\u7269\u4e1a\u7f34\u8d39");
        // The right-hand text opens the payment records route from onRightTxVEvent below.
        fgmtNavTitle.setRightTxVContent("\u7f34\u8d39\u8bb0\u5f55", Color.parseColor("#FF5E5C5D"));
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {
                ARouter.getInstance()
                        .build("/propertypay/paymentrecords")
                        .navigation();
            }
        });
    }

    private void initRecycle() {
        rvProperty.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        rvProperty.setHasFixedSize(true);
        rvProperty.setItemAnimator(new DefaultItemAnimator());
        payAdapter = new PropertyPayAdapter(PayList);
        // Registers this activity as the adapter's load-more listener, so reaching the end of
        // rvProperty calls onLoadMoreRequested.
        payAdapter.setOnLoadMoreListener(this, rvProperty);
        rvProperty.setAdapter(payAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initSwip() {
        mSwipeHeader = new SwipeHeader(this);
        mSwipe.setHeaderView(mSwipeHeader.getView());
        // Turns off the refresh layout's own pull-up loading; paging comes from the adapter's
        // load-more callback.
        mSwipe.setLoadMore(false);
        mSwipe.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeHeader.onRefresh();
                // Restarting at page 1 makes the success callback replace the list rather than
                // append to it.
                pageNumber = 1;
                isRefresh = true;
                getData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                mSwipeHeader.PullEnable(enable);
            }
        });
    }

    private void getData() {
        // Without an injected presenter the call is skipped and no callback runs, so the layouts
        // keep their current state.
        if (mPresenter != null)
            mPresenter.queryChargeBillings(pageNumber, limit, isRefresh);
    }

    /**
     * 刷新结束
     */
    private void overRefresh() {
        try {
            // Acts only while the pull header is refreshing; any exception from the header is
            // printed and swallowed.
            if (mSwipe != null && mSwipe.isRefreshing()) {
                mSwipeHeader.overRef();
                mSwipe.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Timber.e("Aspect-onItemClickRecycler %s", "\u62e6\u622a onItemClickRecycler");
                // Only open the detail page when the jump-right check does not take over the click
                String jumpTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
                // A null or empty aspect tag always opens the detail page; with a tag, it opens
                // only when verifyJumpRight returns false.
                if (TextUtils.isEmpty(jumpTag)
                        || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpTag)) {
                    PropertyPayEntity item = (PropertyPayEntity) adapter.getData().get(i);
                    // Passes the billing id and type as longs to the detail route.
                    ARouter.getInstance().build("/propertypay/propertypaydetail")
                            .withLong("billingId", item.getBillingId())
                            .withLong("billingType", item.getBillingType())
                            .navigation();
                }
            }
        });
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为空
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent 页面意图, 不能为空
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNumber already points one past the last loaded page, so this fetches the next page.
        isRefresh = true;
        getData();
    }

    @Override
    public void queryChargeBillingsSuccess(List<PropertyPayEntity> propertyPayEntityList) {
        // A null list is handled the same way as an empty one.
        if (propertyPayEntityList != null && propertyPayEntityList.size() > 0) {
            if (pageNumber == 1)
                payAdapter.setNewData(propertyPayEntityList);
            else
                payAdapter.addData(propertyPayEntityList);
            // Advances only after data arrived; page 2 returning records makes the next load-more
            // ask for page 3.
            pageNumber++;
            if (payAdapter.isLoading())
                payAdapter.loadMoreComplete();
            showContentLayout();
        } else {
            // With no records on page 1 the empty layout shows; on later pages the loaded records
            // stay visible.
            if (pageNumber == 1)
                showEmptyLayout();
            else
                showContentLayout();
            if (payAdapter.isLoading()) {
                // Marks that no further pages exist; unlike the records list, no data-set
                // notification follows.
                payAdapter.loadMoreEnd();
            }
        }
        overRefresh();
    }

    @Override
    public void queryChargeBillingsFail() {
        // A page 1 failure has nothing to show, so the error layout appears; on later pages the
        // loaded list stays.
        if (pageNumber == 1)
            showErrorLayout();
        else
            showContentLayout();
        overRefresh();
        // pageNumber is unchanged after a failure, so the next load-more repeats the same page.
        if (payAdapter.isLoading())
            payAdapter.loadMoreFail();
    }


    /**
     * 刷新当前页面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_back_to_propertypayactivity")
    public void refreshData(String data) {
        // Reloads from page 1 so the refreshed first page replaces the list.
        pageNumber = 1;
        isRefresh = false;
        getData();
    }

    @Override
    public void showEmptyLayout() {
        // mLoadingLayout is looked up only when not set yet; if no such view exists, nothing is
        // shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("\u6682\u65e0\u4efb\u4f55\u7f34\u8d39\u901a\u77e5")
                    .showEmpty();
        }
    }


    @Override
    protected void retryLoad() {
        // Restarts from page 1 with isRefresh false, the same as the event-bus refresh.
        pageNumber = 1;
        isRefresh = false;
        getData();
    }
}
