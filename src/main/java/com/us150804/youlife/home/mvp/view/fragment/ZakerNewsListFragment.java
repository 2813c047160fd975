/*
 * Shows one paged news channel, named by the pagerTitle argument, in a pull-to-refresh list. The
 * first time the fragment becomes visible, and on each pull, startRefresh asks the presenter for
 * page 1; reaching the list end asks for the next page. The presenter answers through
 * getChannelInfoListSuccess or getChannelInfoListFailure. These use pageNum and isLoadMore to tell
 * a first load from an appended page and to drive the adapter's load-more footer. A row click
 * opens the entry's page in a web view.
 */
package com.us150804.youlife.home.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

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
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.home.di.component.DaggerZakerNewsListComponent;
import com.us150804.youlife.home.di.module.ZakerNewsListModule;
import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsListPresenter;
import com.us150804.youlife.home.mvp.view.activity.ZakerNewsActivity;
import com.us150804.youlife.home.mvp.view.adapter.ZakerNewsListAdapter;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.List;

import javax.inject.Inject;

public class ZakerNewsListFragment extends USBaseFragment<ZakerNewsListPresenter>
        implements ZakerNewsListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    ZakerNewsListAdapter zakerNewsListAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The page last requested, starting at 1. isLoadMore records whether that request came from
     * scrolling or from a refresh.
     */
    private int pageNum;
    private String pagerTitle;
    private boolean isLoadMore;

    /**
     * The title goes into the arguments bundle so it survives re-creation of the fragment;
     * initData reads it back.
     */
    public static ZakerNewsListFragment newInstance(String pagerTitle) {
        ZakerNewsListFragment fragment = new ZakerNewsListFragment();
        Bundle args = new Bundle();
        args.putString("pagerTitle", pagerTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the view and fills the presenter, layout manager and adapter
        // fields used by initRefreshAndRecycle and initListener.
        DaggerZakerNewsListComponent
                .builder()
                .appComponent(appComponent)
                .zakerNewsListModule(new ZakerNewsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zaker_news_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            pagerTitle = getArguments().getString("pagerTitle");
        }

        initRefreshAndRecycle();
        initListener();
    }

    private void initRefreshAndRecycle() {
        ArmsUtils.configRecyclerView(recyclerView,layoutManager);
        recyclerView.setAdapter(zakerNewsListAdapter);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        zakerNewsListAdapter.setOnLoadMoreListener(this, recyclerView);
        zakerNewsListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading starts here, on first visibility, not in initData.
        startRefresh();
    }

    // Woven by the jump-right aspect, which checks the clicked view's tag before this runs
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly. The entry's thumbnail is passed along
        // as zakerImg together with type 9.
        ZakerNewsListEntity entity = (ZakerNewsListEntity) adapter.getData().get(position);
        Bundle params = new Bundle();
        params.putInt("type", 9);
        params.putString("zakerImg", entity.getThumbnailpic());
        WebManager.INSTANCE.toWebViewOld1(getZakerNewsActivity(), entity.getInfourl(), entity.getTitle(),params);
    }

    @Override
    public void getChannelInfoListSuccess(List<ZakerNewsListEntity> dataList) {
        // A non-empty page from a refresh replaces the list. Any other page is appended, and the
        // footer's loading state is cleared.
        if (dataList != null && dataList.size() > 0){
            if (pageNum == 1 && !isLoadMore){
                showContentLayout();
                zakerNewsListAdapter.setNewData(dataList);
            }
            else {
                zakerNewsListAdapter.addData(dataList);
                completeLoadMore();
            }
            // A page shorter than 20 means there is nothing further to load, so 12 entries, for
            // example, ends load-more.
            if (dataList.size() < 20) {
                endLoadMore();
            }
        }
        else {
            // An empty result shows the empty layout on a refresh; after a scroll it marks the
            // list as fully loaded.
            if (pageNum == 1 && !isLoadMore){
                showEmptyLayout();
            }
            else {
                endLoadMore();
            }
        }
    }

    @Override
    public void getChannelInfoListFailure() {
        // A failed refresh shows the error layout and clears the list.
        if (pageNum == 1 && !isLoadMore){
            showErrorLayout();
            zakerNewsListAdapter.setNewData(null);

        }
        else {
            // If page 3 fails, pageNum drops back to 2, and the next onLoadMoreRequested asks for
            // 3 again.
            pageNum--;
            failLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        startRefresh();
    }

    /**
     * 开始刷新数据
     */
    public void startRefresh() {
        // Resetting both values first makes the callbacks treat the answer as a first load.
        isLoadMore = false;
        pageNum = 1;
        // Without a presenter, the refresh is skipped silently.
        if (mPresenter != null) mPresenter.getChannelInfoList(isLoadMore,pageNum,pagerTitle);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, and a failed page is rolled back so a retry requests it again.
        isLoadMore = true;
        pageNum++;
        mPresenter.getChannelInfoList(isLoadMore,pageNum,pagerTitle);
    }

    /**
     * 停止刷新
     */
    @Override
    public void endRefresh() {
        // This method is not called within this class; it is part of the view contract. It
        // finishes the spinner only while it is in the Refreshing state.
        if(smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
    }

    public void completeLoadMore() {
        // This helper and the two below act only while the adapter is loading, so calling them
        // after a refresh changes nothing.
        if(zakerNewsListAdapter != null && zakerNewsListAdapter.isLoading()){
            zakerNewsListAdapter.loadMoreComplete();
        }
    }

    public void failLoadMore() {
        if (null != zakerNewsListAdapter && zakerNewsListAdapter.isLoading()){
            zakerNewsListAdapter.loadMoreFail();
        }
    }

    public void endLoadMore() {
        if (null != zakerNewsListAdapter && zakerNewsListAdapter.isLoading()){
            // Passing true hides the load-more footer once the end is reached.
            zakerNewsListAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public ZakerNewsActivity getZakerNewsActivity() {
        // The cast throws if the host is another activity type, and the method returns null while
        // the fragment is detached.
        return (ZakerNewsActivity) getActivity();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
