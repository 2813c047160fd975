/*
 * Shows received visitor passes page by page in a pull-to-refresh RecyclerView. A pull, a retry or
 * each onResume sets page to 1 and asks the presenter for list 1. Reaching the end of the list
 * raises page and asks again. The presenter answers through getMyTrafficListSuccess or
 * getMyTrafficListFail, which replace or append the adapter rows, switch between the empty, error
 * and content layouts, and settle the adapter's load-more footer. Row taps go to
 * VisitorReceiveItemClickListener, which reads the tapped item back from
 * visitorReceiveListAdapter.
 */
package com.us150804.youlife.sharepass.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.sharepass.di.component.DaggerVisitorReceiveComponent;
import com.us150804.youlife.sharepass.di.module.VisitorReceiveModule;
import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorReceivePresenter;
import com.us150804.youlife.sharepass.mvp.view.adapter.VisitorReceiveListAdapter;

import java.util.List;

public class VisitorReceiveFragment extends USBaseFragment<VisitorReceivePresenter>
        implements VisitorReceiveContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Package-private so VisitorReceiveItemClickListener can read rows from it. It stays null
     * until initData runs.
     */
    VisitorReceiveListAdapter visitorReceiveListAdapter;

    /**
     * Page of the request in flight, starting at 1. The callbacks compare it with 1 to tell a
     * fresh load from a load-more.
     */
    private int page = 1;

    public static VisitorReceiveFragment newInstance() {
        VisitorReceiveFragment fragment = new VisitorReceiveFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVisitorReceiveComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .visitorReceiveModule(new VisitorReceiveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sharepass_fragment_visitor_receive, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshAndRecycle();
    }

    private void initRefreshAndRecycle() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                VisitorReceiveFragment.this.onRefresh();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        visitorReceiveListAdapter = new VisitorReceiveListAdapter();
        // Scrolling to the end of the list then calls onLoadMoreRequested on this fragment.
        visitorReceiveListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(visitorReceiveListAdapter);
        visitorReceiveListAdapter.setOnItemClickListener(new VisitorReceiveItemClickListener(VisitorReceiveFragment.this));
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback replace the rows instead of appending.
        page = 1;
        getMyTrafficList();
    }

    @Override
    public void getMyTrafficList() {
        if (mPresenter != null) {
            // Passes 1 as the first argument, where VisitorSendFragment passes 0. Nothing is
            // requested while the presenter is not injected.
            mPresenter.myTrafficList(1, page);
        }
    }

    @Override
    public void getMyTrafficListSuccess(List<MyTrafficList> list) {
        // Example: an empty page 1 shows the empty layout. An empty page 3 calls loadMoreEnd and
        // page stays at 3.
        if (list == null || list.size() == 0) {
            if (page == 1) {
                showEmptyLayout();
                completeLoadMore();
            }else{
                endLoadMore();
            }
        } else {
            showContentLayout();
            // Page 1 replaces the rows so that a refresh drops stale entries, and later pages
            // append.
            if (page == 1) {
                visitorReceiveListAdapter.setNewData(list);
            } else {
                visitorReceiveListAdapter.addData(list);
            }
            completeLoadMore();
        }
    }

    @Override
    public void getMyTrafficListFail() {
        // A page 1 failure shows the error layout, and retryLoad restarts from page 1. A failure
        // on page 4 rolls page back to 3, so the next load-more asks for page 4 again.
        if (page == 1) {
            showErrorLayout();
        } else {
            showContentLayout();
            page--;
            failLoadMore();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void endRefresh() {
        // Finishes only a refresh that is running, so calls made after a load-more, or a second
        // call, have no effect.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request. getMyTrafficListFail lowers it again if that page fails.
        page++;
        getMyTrafficList();
    }

    @Override
    public void completeLoadMore() {
        // The isLoading guard leaves the footer alone when no load-more is pending, for example
        // after a pull refresh.
        if (visitorReceiveListAdapter != null && visitorReceiveListAdapter.isLoading()) {
            visitorReceiveListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failLoadMore() {
        if (visitorReceiveListAdapter != null && visitorReceiveListAdapter.isLoading()) {
            visitorReceiveListAdapter.loadMoreFail();
        }
    }

    @Override
    public void endLoadMore() {
        if (visitorReceiveListAdapter != null && visitorReceiveListAdapter.isLoading()) {
            visitorReceiveListAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void retryLoad() {
        // Retrying always starts over from page 1, not from the page that failed.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, the first display included. Any pages loaded earlier are
        // replaced.
        onRefresh();
    }
}
