package com.us150804.youlife.index.mvp.view.fragment;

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

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.index.di.component.DaggerNewsNoticeComponent;
import com.us150804.youlife.index.di.module.NewsNoticeModule;
import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;
import com.us150804.youlife.index.mvp.presenter.NewsNoticePresenter;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.adapter.NewsNoticeAdapter;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity;

import java.util.List;

public class NewsNoticeFragment extends USBaseFragment<NewsNoticePresenter> implements NewsNoticeContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NewsNoticeAdapter newsNoticeAdapter;

    public static NewsNoticeFragment newInstance() {
        NewsNoticeFragment fragment = new NewsNoticeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsNoticeComponent
                .builder()
                .appComponent(appComponent)
                .newsNoticeModule(new NewsNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_news_notice, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecycleView();
        initAdapter();
    }


    private void initRecycleView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                NewsNoticeFragment.this.onRefresh();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getMainActivity()));
    }

    private void initAdapter() {
        newsNoticeAdapter = new NewsNoticeAdapter();
        recyclerView.setAdapter(newsNoticeAdapter);
        newsNoticeAdapter.setOnItemClickListener(itemClickListener);
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            jmp2NoticeDetail(adapter, position);
        }
    };

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            onRefresh();
        }
    }

    @Override
    public void getNoticeListFailure() {
        showErrorLayout();
    }

    @Override
    public void getNoticeListSuccess(List<NewsNoticeListEntity> newsNoticeListEntityList) {
        if (newsNoticeListEntityList == null || newsNoticeListEntityList.size() == 0) {
            showEmptyLayout();
        } else {
            newsNoticeAdapter.setNewData(newsNoticeListEntityList);
        }
        handleNewsFragmentData();
    }

    /**
     * 跳转到公告详情页
     *
     * @param adapter  适配器
     * @param position pos
     */
    final void jmp2NoticeDetail(BaseQuickAdapter adapter, int position) {
        List<NewsNoticeListEntity> items = adapter.getData();
        int type = items.get(position).getType();
        LogUtils.i("msgSysType", type);
        Intent it;
        switch (type) {
            case 0:
                it = new Intent();
                it.setClass(getMainActivity(), NewsNoticeInfoActivity.class);
                it.putExtra("sysMsgType", type);
                startActivity(it);
                break;
            case 2:
                it = new Intent();
                it.setClass(getMainActivity(), NewsNoticeInfoActivity.class);
                it.putExtra("sysMsgType", type);
                startActivity(it);
                break;
            case 6:
                it = new Intent();
                it.setClass(getMainActivity(), NewsNoticeInfoActivity.class);
                it.putExtra("sysMsgType", type);
                startActivity(it);
                break;
            case 7:
                it = new Intent();
                it.setClass(getMainActivity(), NewsNoticeInfoActivity.class);
                it.putExtra("sysMsgType", type);
                startActivity(it);
                break;
            case 10:
                it = new Intent();
                it.setClass(getMainActivity(), NewsNoticeInfoActivity.class);
                it.putExtra("sysMsgType", type);
                startActivity(it);
                break;
            case 45:
                it = new Intent();
                it.setClass(getMainActivity(), NewsNoticeInfoActivity.class);
                it.putExtra("sysMsgType", type);
                startActivity(it);
                break;
            default:
        }
    }

    /**
     * 处理消息页面的数据
     */
    private void handleNewsFragmentData() {
        //设置系统公告
        getNewsFragment().setNoticeTabRed(getNoticeNoreadCount());
        //设置私信
        getNewsFragment().setPrivateLetterTabRed(getNewsFragment().getPrivateLetterNoreadCount());
        //设置tab红点广播
        Intent intent = new Intent();
        intent.setAction("com.us150804.youlife.chat.FMessageActivity.redpoint");
        intent.putExtra("count", getNoticeNoreadCount() + getNewsFragment().getPrivateLetterNoreadCount());
        getMainActivity().localBroadcastManager.sendBroadcast(intent);
    }

    public int getNoticeNoreadCount() {
        if (mPresenter == null) {
            return 0;
        }

        return mPresenter.getNoticeNoreadCount();
    }

    @Override
    public void onRefresh() {
        //接口请求
        if (mPresenter != null) {
            mPresenter.getNoticeList();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.index_privateletter_empty)
                    .setEmptyText("暂无记录")
                    .showEmpty();
        }
    }

    private NewsFragment getNewsFragment() {
        return ((NewsFragment) getParentFragment());
    }

    @Override
    public MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }
}
