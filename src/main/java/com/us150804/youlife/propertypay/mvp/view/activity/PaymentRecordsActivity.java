/*
 * Shows a paged list of payment receipts with pull-to-refresh, load-more paging and a tap-through
 * to a receipt detail page. initData sets up the title, the list and the refresh header, then asks
 * the injected presenter for the first page. The presenter answers through
 * queryChargeReceiptSuccess or queryChargeReceiptFail. Those callbacks share pageNumber, the
 * adapter and the empty, error and content layouts. Pull refresh and retry restart at page 1,
 * load-more asks for the page after the last one loaded, and every request goes through getData.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.content.Intent;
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
import com.us150804.youlife.propertypay.di.component.DaggerPaymentRecordsComponent;
import com.us150804.youlife.propertypay.di.module.PaymentRecordsModule;
import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsEntity;
import com.us150804.youlife.propertypay.mvp.presenter.PaymentRecordsPresenter;
import com.us150804.youlife.propertypay.mvp.view.activity.adapter.PaymentRecordsAdapter;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Describe 缴费记录界面
 */
@Route(path = "/propertypay/paymentrecords")
public class PaymentRecordsActivity extends USBaseActivity<PaymentRecordsPresenter> implements PaymentRecordsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvProperty)
    RecyclerView rvProperty;
    @BindView(R.id.mSwipe)
    ScrollSuperRefreshLayout mSwipe;
    private FgmtNavTitle fgmtNavTitle;
    /**
     * Starts empty and is handed to the adapter as its first data set; later pages reach the
     * adapter through setNewData or addData.
     */
    private List<PaymentRecordsEntity> PayList = new ArrayList<>();
    private PaymentRecordsAdapter payAdapter;
    /**
     * Next page to request, starting at 1. It only grows after a non-empty page arrives, so after
     * a first page of 20 records it reads 2. An empty or failed page leaves it unchanged.
     */
    private int pageNumber = 1;
    /**
     * Passed unchanged to the presenter with every query. It is false for the first load and set
     * true by pull refresh, load-more and retry.
     */
    private boolean isRefresh = false;
    /**
     * Page size sent with every query.
     */
    private int limit = 20;
    private SwipeHeader mSwipeHeader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity given to the module and injects it; injection is
        // what sets mPresenter, which getData calls without a null check.
        DaggerPaymentRecordsComponent
                .builder()
                .appComponent(appComponent)
                .paymentRecordsModule(new PaymentRecordsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.payment_records_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initRecycle creates payAdapter, which the query callbacks and
        // initListener both dereference, so it runs before getData and initListener.
        initTitle();
        initRecycle();
        initSwip();
        getData();
        initListener();
    }

    private void initTitle() {
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setBackGround(R.color.white);
        fgmtNavTitle.setTitle("\u7f34\u8d39\u8bb0\u5f55");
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

            }
        });
    }

    private void initRecycle() {
        rvProperty.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        rvProperty.setHasFixedSize(true);
        rvProperty.setItemAnimator(new DefaultItemAnimator());
        payAdapter = new PaymentRecordsAdapter(PayList);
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
        // load-more callback instead.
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
        mPresenter.queryChargeReceiptList(pageNumber, limit, isRefresh);
    }

    /**
     * 刷新结束
     */
    private void overRefresh() {
        try {
            // Acts only while the pull header is refreshing, so finishing a load-more or the first
            // load leaves the layout alone; any exception from the header is printed and
            // swallowed.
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
                // A null or empty aspect tag skips the check and always opens the detail page;
                // with a tag, the page opens only when verifyJumpRight returns false.
                if (TextUtils.isEmpty(jumpTag)
                        || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpTag)) {
                    // Position i indexes the adapter's current data, which holds every page loaded
                    // so far.
                    PaymentRecordsEntity item = (PaymentRecordsEntity) adapter.getData().get(i);
                    ARouter.getInstance().build("/propertypay/recordsdetail")
                            .withLong("receiptId", item.getReceiptId())
                            .withInt("isUnderLine", item.getIsUnderLine())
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
        // pageNumber is left as is because it already points one past the last loaded page, so
        // this fetches the next page.
        isRefresh = true;
        getData();
    }

    @Override
    public void queryChargeReceiptSuccess(List<PaymentRecordsEntity> paymentRecordsEntityList) {
        // A null list is handled the same way as an empty one.
        if (paymentRecordsEntityList != null && paymentRecordsEntityList.size() > 0) {
            // Page 1 replaces what is shown, for example after a pull refresh; later pages are
            // appended.
            if (pageNumber == 1)
                payAdapter.setNewData(paymentRecordsEntityList);
            else
                payAdapter.addData(paymentRecordsEntityList);
            // Advances only after data arrived; page 3 coming back with records makes the next
            // load-more ask for page 4.
            pageNumber++;
            if (payAdapter.isLoading())
                payAdapter.loadMoreComplete();
            showContentLayout();
        } else {
            // With no records on page 1 the list is empty overall, so the empty layout shows; on
            // later pages the records already loaded stay visible.
            if (pageNumber == 1)
                showEmptyLayout();
            else
                showContentLayout();
            // loadMoreEnd marks that no further pages exist, and the data-set notification rebinds
            // every item.
            if (payAdapter.isLoading()) {
                payAdapter.loadMoreEnd();
                payAdapter.notifyDataSetChanged();
            }
        }
        overRefresh();
    }

    @Override
    public void queryChargeReceiptFail() {
        // A page 1 failure has nothing to show, so the error layout appears; on later pages the
        // loaded list stays.
        if (pageNumber == 1)
            showErrorLayout();
        else
            showContentLayout();
        overRefresh();
        // loadMoreFail leaves pageNumber unchanged, so the next load-more asks for the same page
        // again.
        if (payAdapter.isLoading())
            payAdapter.loadMoreFail();
    }

    @Override
    public void showEmptyLayout() {
        // mLoadingLayout is looked up from the layout only when it is not set yet; if no such view
        // exists, nothing is shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("\u6682\u65e0\u4efb\u4f55\u7f34\u8d39\u4fe1\u606f")
                    .showEmpty();
        }
    }

    @Override
    protected void retryLoad() {
        // Restarts from page 1 with the same state as a pull refresh.
        pageNumber = 1;
        isRefresh = true;
        getData();
    }
}
