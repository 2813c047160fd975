/*
 * Shows the paged list of users the current user follows, with pull-to-refresh, load-more, and an
 * attention button on each row. page is the shared cursor: refresh and the "refreshattention"
 * broadcast reset it to 1, load-more raises it, and getData asks Me_PresentersLi for that page.
 * Results return through setViewContent, which uses page to choose between replacing and appending
 * the data, showing the error or empty layout, and the load-more state. The attention button
 * stores delPosition and calls addFollow. When viewGoNext receives what 0, that row is removed and
 * "refreshusertodynamic" is broadcast.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Me_UserAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;
import java.util.Map;

public class Me_User extends USBaseActivity implements TViewUpdate, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView rvUser;
    private Me_UserAdapter me_userAdapter;
    private Me_PresentersLi me_presentersLi;
    /**
     * The page number starts at 1. It rises before each load-more and is rolled back when a
     * load-more fails.
     */
    private int page = 1;
    /**
     * Set when the attention button is tapped, and read later by viewGoNext once the presenter
     * replies.
     */
    private int delPosition;

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        String action = intent.getAction();
        // Another screen can ask for a reload, which restarts from the first page.
        if (action.equals("refreshattention")){
            page = 1;
            getData();
        }
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__user);
        init();
        // Only "refreshattention" is registered, and onBaseReceive handles it.
        registerReceiver(new String[]{"refreshattention"});
    }

    private void init(){
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        rvUser = (RecyclerView) findViewById(R.id.rvUser);
        me_presentersLi = new Me_PresentersLi(this , this);
        me_userAdapter = new Me_UserAdapter();
        ArmsUtils.configRecyclerView(rvUser , new LinearLayoutManager(this));
        rvUser.setAdapter(me_userAdapter);
        me_userAdapter.setOnLoadMoreListener(this, rvUser);
        // The first page loads as soon as the list is set up.
        getData();
        me_userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.User_Item_Attention:
                        delPosition = position;
                        // The row map must hold a "userid" entry, because its toString() is called
                        // directly.
                        Map map = (Map) me_userAdapter.getItem(position);
                        String networkType = NetTypeUtils.GetNetworkType(Me_User.this);
                        me_presentersLi.addFollow(map.get("userid").toString() , 1 ,networkType);
                        break;
                }
            }
        });
    }

    private void getData(){
        String networkType = NetTypeUtils.GetNetworkType(Me_User.this);
        me_presentersLi.getFollow(page,networkType,false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number rises before the request. Case 0 in setViewContent steps it back if the
        // load fails.
        page++;
        getData();
    }

    /**
     * 取消刷新动画
     */
    public void endRefresh() {
        // Acts only while the refresh spinner shows, so load-more results leave it alone.
        if(swipeRefresh!=null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 完成加载更多
     */
    public void completeLoadMore() {
        // The isLoading guard makes these calls no-ops after a first-page load, when no load-more
        // is running.
        if(me_userAdapter!=null && me_userAdapter.isLoading()) {
            me_userAdapter.loadMoreComplete();
        }
    }

    /**
     * 加载更多失败
     */
    public void failLoadMore() {
        if(me_userAdapter!=null && me_userAdapter.isLoading()) {
            me_userAdapter.loadMoreFail();
        }
    }

    /**
     * 加载更多完成，没有其他更多
     */
    public void endLoadMore() {
        if(me_userAdapter!=null && me_userAdapter.isLoading()) {
            me_userAdapter.loadMoreEnd(true);
        }
    }


    @Override
    public void setViewContent(Message msg) {
        // On failure, page 1 shows the error layout. A later page keeps the list, marks the
        // load-more as failed and steps page back, so if page 3 fails, page becomes 2 and the next
        // load-more asks for 3 again.
        switch (msg.what) {
            case 0: // 加载数据失败
                endRefresh();
                if (page == 1) {
                    showErrorLayout();
                } else {
                    showContentLayout();
                    failLoadMore();
                    page--;
                }

                break;
            case 1: // 加载数据成功
                endRefresh();
                List<Map<String, Object>> dataSource = (List<Map<String, Object>>) msg.obj;
                if(dataSource!=null && dataSource.size()>0) {
                    showContentLayout();
                    // The first page replaces the adapter data, and later pages are appended.
                    if (page == 1) {
                        me_userAdapter.setNewData(dataSource);
                    } else {
                        me_userAdapter.addData(dataSource);
                    }
                    // 完成加载更多
                    completeLoadMore();
                } else {
                    // An empty first page shows the empty layout. An empty later page means the
                    // end of the list.
                    if(page==1) {
                        showEmptyLayout();
                        // 完成加载更多
                        completeLoadMore();
                    } else {
                        // 加载更多完成，没有其他更多
                        endLoadMore();
                    }
                }
                break;
            // Case 9 is handled like an empty result: the empty layout on page 1, otherwise the
            // end of load-more.
            case 9:
                endRefresh();
                if (page == 1) {
                    // 完成加载更多
                    completeLoadMore();
                    showEmptyLayout();
                } else {
                    // 加载更多完成

                    endLoadMore();
                }
                break;
        }
    }

    @Override
    public void showErrorLayout() {
        // The loading layout is looked up lazily the first time an error or empty state is needed.
        if (this.mLoadingLayout == null){
            this.mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(this.mLoadingLayout!=null) {
            this.mLoadingLayout.setError(R.layout.listview_item_loadfail).showError();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (this.mLoadingLayout == null){
            this.mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(this.mLoadingLayout!=null) {
            this.mLoadingLayout.setEmpty(R.layout.message_list_item_nodata).showEmpty();
            // Replaces the generic empty-state text and hides the second line and the go button.
            // The inflated empty layout must contain these three views.
            TextView noData_txt_1 = (TextView) this.mLoadingLayout.findViewById(R.id.NoData_Txt_1);
            noData_txt_1.setText("您最近没有新的关注");
            TextView noData_txt_2 = (TextView) this.mLoadingLayout.findViewById(R.id.NoData_Txt_2);
            noData_txt_2.setVisibility(View.GONE);
            TextView txt_ToGo = (TextView) this.mLoadingLayout.findViewById(R.id.NoData_Txt_Togo);
            txt_ToGo.setVisibility(View.GONE);
        }
    }


    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what){
            case 0:
                if (me_userAdapter != null && me_userAdapter.getData() != null && me_userAdapter.getData().size() > 0){
                    // Removes the row from the adapter's own list, then passes that same list to
                    // setNewData to redraw it, or shows the empty layout when no rows remain.
                    me_userAdapter.getData().remove(delPosition);
                    List<Map<String, Object>> dataSource = me_userAdapter.getData();
                    if(dataSource!=null && dataSource.size()>0) {
                        showContentLayout();
                        me_userAdapter.setNewData(dataSource);
                    } else {
                            showEmptyLayout();
                    }
                    me_userAdapter.notifyDataSetChanged();
                }
                // Sent after every what 0 reply, even when the list was already empty.
                Intent intent = new Intent();
                intent.setAction("refreshusertodynamic");
                localBroadcastManager.sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Nullable
    @Override
    public Context getContext() {
        return null;
    }
}
