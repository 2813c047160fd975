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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.index.di.component.DaggerNewsPrivateLettersComponent;
import com.us150804.youlife.index.di.module.NewsPrivateLettersModule;
import com.us150804.youlife.index.mvp.contract.NewsPrivateLettersContract;
import com.us150804.youlife.index.mvp.presenter.NewsPrivateLettersPresenter;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.adapter.PrivateLetterAdapter;

import java.util.List;
import java.util.Map;

public class NewsPrivateLettersFragment extends USBaseFragment<NewsPrivateLettersPresenter> implements NewsPrivateLettersContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PrivateLetterAdapter privateLetterAdapter;

    public static NewsPrivateLettersFragment newInstance() {
        NewsPrivateLettersFragment fragment = new NewsPrivateLettersFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsPrivateLettersComponent
                .builder()
                .appComponent(appComponent)
                .newsPrivateLettersModule(new NewsPrivateLettersModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_news_private_letters, container, false);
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
                NewsPrivateLettersFragment.this.onRefresh();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getMainActivity()));
    }

    private void initAdapter() {
        privateLetterAdapter = new PrivateLetterAdapter();
        recyclerView.setAdapter(privateLetterAdapter);
        privateLetterAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.tvPrivateLetterItemRead:
                    ToastUtils.showShort("已读");
                    readCurItem(position);
                    break;
                case R.id.tvPrivateLetterItemDel:
                    ToastUtils.showShort("删除");
                    delCurItem(position);
                    break;
                case R.id.llAll:
                    Map<String, String> item = (Map<String, String>) privateLetterAdapter.getItem(position);
                    String chatType = item.get("chatType");
                    String userid = item.get("userid");
                    String isblack = item.get("isblack");
                    if (isblack.equals("0")) {
                        jmp2Chat(userid, chatType);
                    } else {
                        ToastUtils.showShort("聊天前，请先将其移出黑名单");
                    }
                    break;
            }
        }
    };


    /**
     * 阅读当前聊天
     *
     * @param position pos
     */
    private void readCurItem(int position) {
        Map<String, String> item = (Map<String, String>) privateLetterAdapter.getItem(position);
        String userid = item.get("userid");
        String user_id = LoginInfoManager.INSTANCE.getUser_id();
        mPresenter.readPersonChatData(user_id, userid);
        sendMsgChangBroadcast();
        onRefresh();
    }

    /**
     * 删除当前项
     *
     * @param position pos
     */
    private void delCurItem(int position) {
        Map<String, String> item = (Map<String, String>) privateLetterAdapter.getItem(position);
        String msgSysType = item.get("msgSysType");
        if (msgSysType.equals("3")) {
            String userid = item.get("userid");
            String user_id = LoginInfoManager.INSTANCE.getUser_id();
            mPresenter.deletePersonChatData(user_id, userid);
        }
        privateLetterAdapter.remove(position);
        privateLetterAdapter.notifyDataSetChanged();
        sendMsgChangBroadcast();
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null && !LoginInfoManager.INSTANCE.isFreeLogin()) {
            String user_id = LoginInfoManager.INSTANCE.getUser_id();
            mPresenter.findChatData(user_id);
        }
    }

    @Override
    public void endRefresh() {
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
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

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }

    private void sendMsgChangBroadcast() {
        Intent intent = new Intent();
        intent.setAction("actionNewsChange");
        ((USBaseActivity) getActivity()).localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void getChatData(List<Map<String, String>> list) {
        privateLetterAdapter.setNewData(list);
    }

    private void jmp2Chat(String userid, String chatType) {
        Intent it = new Intent();
        if (chatType.equals("1") || chatType.equals("2")) {
            it.setClass(getMainActivity(), ChattingActivity.class);
            it.putExtra("chatType", chatType);
            it.putExtra("fromYm", "chatlist");
        }
        it.putExtra("userid", userid);
        startActivity(it);
    }
}
