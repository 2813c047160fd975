package com.us150804.youlife.mine.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.mine.di.component.DaggerIntegralListComponent;
import com.us150804.youlife.mine.di.module.IntegralListModule;
import com.us150804.youlife.mine.mvp.contract.IntegralListContract;
import com.us150804.youlife.mine.mvp.model.entity.IntegralList;
import com.us150804.youlife.mine.mvp.presenter.IntegralListPresenter;
import com.us150804.youlife.mine.mvp.view.adapter.IntegralListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * One tab of the points log: type 0 all rows, 1 income (points >= 0), 2 expense (points < 0).
 * Pull-to-refresh on the points screen and every resume restart it at page 1.
 */
public class IntegralListFragment extends USBaseFragment<IntegralListPresenter>
        implements IntegralListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TYPE = "type";

    RecyclerView recyclerView;
    IntegralListAdapter integralListAdapter;

    private int type;
    /**
     * The page being requested. Page 1 replaces the adapter rows, and higher pages append to them.
     */
    private int page = 1;

    public static IntegralListFragment newInstance(int type) {
        IntegralListFragment fragment = new IntegralListFragment();
        fragment.getArguments().putInt(TYPE, type);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerIntegralListComponent
                .builder()
                .appComponent(appComponent)
                .integralListModule(new IntegralListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        return recyclerView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getInt(TYPE);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        integralListAdapter = new IntegralListAdapter();
        integralListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(integralListAdapter);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "myshoprefresh")
    public void refresh(String tag) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getIntegralList();
    }

    @Override
    public void getIntegralList() {
        if (mPresenter != null) {
            mPresenter.getIntegralList(page);
        }
    }

    @Override
    public void getIntegralListSuccess(List<IntegralList> integralList) {
        List<IntegralList> list = new ArrayList<>();
        if (integralList != null) {
            for (IntegralList item : integralList) {
                if (type == 0 || (type == 1 && item.getIntegral() >= 0) || (type == 2 && item.getIntegral() < 0)) {
                    list.add(item);
                }
            }
        }
        // The server pages all rows together, so an income or expense page may filter down to
        // nothing while later pages still hold rows; only an empty server page ends the list.
        if (page == 1) {
            integralListAdapter.setNewData(list);
        } else {
            integralListAdapter.addData(list);
        }
        if (integralList == null || integralList.size() == 0) {
            endLoadMore();
        } else {
            completeLoadMore();
        }
        if (integralListAdapter.getData().size() > 0) {
            showContentLayout();
        } else {
            showEmptyLayout();
        }
    }

    @Override
    public void getIntegralListFail() {
        if (page == 1) {
            showErrorLayout();
        } else {
            page--;
            failLoadMore();
        }
    }

    @Override
    public void endRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getIntegralList();
    }

    @Override
    public void completeLoadMore() {
        if (integralListAdapter != null && integralListAdapter.isLoading()) {
            integralListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failLoadMore() {
        if (integralListAdapter != null && integralListAdapter.isLoading()) {
            integralListAdapter.loadMoreFail();
        }
    }

    @Override
    public void endLoadMore() {
        if (integralListAdapter != null && integralListAdapter.isLoading()) {
            integralListAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void retryLoad() {
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }
}
