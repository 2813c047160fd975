/*
 * Shows the details of one complaint work order. Dagger setup fills the presenter, layout manager
 * and picture adapter. initData then prepares the picture grid, reads the "entry" flag and
 * "workOrderCode" from the intent extras, and calls onRefresh, which asks the presenter for the
 * detail. The presenter answers through getSuggestionDetailData, which fills the labels, the
 * picture grid and the optional reply section. workOrderCode is the shared key for every reload,
 * including the one after a network reconnect, and entry decides whether closing the page also
 * calls goMainActivity.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.GridSpacingItemDecoration;
import com.us150804.youlife.app.widget.HoriLinearText;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.suggestion.di.component.DaggerSuggestionDetailComponent;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionDetailEntity;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionDetailPresenter;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;
import com.us150804.youlife.views.WActChatImageBrowse;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 投诉详情页面
 */


@Route(path = "/suggestion/suggestionDetail")
public class SuggestionDetailActivity extends USBaseActivity<SuggestionDetailPresenter> implements SuggestionDetailContract.View {

    /**
     * Set by SuggestionDetailActivity_MembersInjector through the component built in
     * setupActivityComponent; initRecyclerView and initAdapter dereference this field and
     * mAdapter, so injection has to happen before initData.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    SuggestionDetailPicAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.hltSuggestionDetailNum)// 投诉编号
            HoriLinearText hltSuggestionDetailNum;
    @BindView(R.id.hltSuggestionDetailCommunity)//所属社区
            HoriLinearText hltSuggestionDetailCommunity;
    @BindView(R.id.hltSuggestionDetailState)//投诉状态
            HoriLinearText hltSuggestionDetailState;
    @BindView(R.id.hltSuggestionDetailDate)//投诉时间
            HoriLinearText hltSuggestionDetailDate;
    @BindView(R.id.tvSuggestionDetailContent)//投诉内容
            TextView tvSuggestionDetailContent;
    /**
     * Filled by SuggestionDetailActivity$$ARouter$$Autowired.inject and set again in initData
     * whenever the intent has extras; onRefresh passes it to the presenter each time.
     */
    @Autowired
    String workOrderCode;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.llReason)
    LinearLayout llReason;
    private DialogLoading mDialogLoading;
    /**
     * Read from the boolean extra "entry"; Bundle.getBoolean gives false when the key is absent,
     * and it stays false when there are no extras at all. When true, killMyself calls
     * goMainActivity before finishing.
     */
    private boolean entry;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestionDetailComponent
                .builder()
                .appComponent(appComponent)
                .suggestionDetailModule(new SuggestionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("详情");
        initRecyclerView();
        initAdapter();
        // A null bundle leaves workOrderCode as the autowired value and entry false; a non-null
        // bundle without the key resets workOrderCode to null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entry = bundle.getBoolean("entry");
            workOrderCode = bundle.getString("workOrderCode");
        }
        // Loads the detail at once; the result comes back through getSuggestionDetailData.
        onRefresh();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络连接已断开");
    }

    @Override
    public void onNetConnected(String networkType) {
        Timber.i("networkType%s", networkType);
        // When connectivity returns, the same work order is loaded again.
        onRefresh();
    }

    @Override
    public void onBackPressed() {
        // killMyself runs after the default back handling so that a page opened with entry=true
        // still calls goMainActivity.
        super.onBackPressed();
        killMyself();
    }

    @Override
    public void killMyself() {
        if (entry) {
            goMainActivity();
        }
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    private View.OnClickListener mOnClickListener = v -> this.viewOnClick(v);
    /**
     * Item clicks on the picture grid go to brvahOnItemClick; the listener is registered in
     * initAdapter.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = (baseQuickAdapter, view, i) -> this.brvahOnItemClick(baseQuickAdapter, view, i);

    private void initRecyclerView() {
        // Passes 4, an 11dp gap converted to pixels by ConvertUtils.dp2px, and false to
        // GridSpacingItemDecoration, then applies the injected layout manager.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(11), false));
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
    }

    private void initAdapter() {
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        // All pictures arrive together through setNewData, so paging is switched off.
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * Each adapter item is cast to a String file name and appended after "fileName=" in the fixed
     * base URL. For example, item "a.jpg" opens that URL ending in fileName=a.jpg.
     */
    private void brvahOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String picUrl = (String) baseQuickAdapter.getItem(i);
        ShowDetialPic("http://property.example/oss?fileName=" + picUrl);
    }


    /**
     * Only the ivLeft id is handled. It closes the page through killMyself so the entry flag still
     * applies, and other ids fall through to the empty default.
     */
    private void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                killMyself();
                break;
            default:
                break;
        }
    }

    private void ShowDetialPic(String url) {
        // WActChatImageBrowse receives the full image URL under the "imgurl" extra.
        Intent intent = new Intent(this, WActChatImageBrowse.class);
        intent.putExtra("imgurl", url);
        startActivity(intent);
    }

    /**
     * Sends the current workOrderCode to the presenter unchanged, even when it is null because
     * neither the router nor the extras supplied it.
     */
    public void onRefresh() {
        mPresenter.getSuggestionDetail(workOrderCode);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    /**
     * Called with the presenter's result. Every getter is called on data directly, so data must
     * not be null.
     */
    @Override
    public void getSuggestionDetailData(SuggestionDetailEntity data) {
        //投诉编号
        hltSuggestionDetailNum.setTextRight(data.getWorkOrderCode());
        //所属社区
        hltSuggestionDetailCommunity.setTextRight(data.getCommunityName());
        //投诉日期
        hltSuggestionDetailDate.setTextRight(data.getCreateTime());
        //投诉状态
        if ("未处理".equals(data.getComplaintState()))
            hltSuggestionDetailState.setTextColorRight(R.color.color4A90E2);
        else if ("已办结".equals(data.getComplaintState()))
            hltSuggestionDetailState.setTextColorRight(R.color.color9B9B9B);
        // The colour is changed only for the two known states, 未处理 and 已办结. Any other state keeps
        // the colour the view already had, while its text is always shown.
        hltSuggestionDetailState.setTextRight(data.getComplaintState());
        //投诉内容
        tvSuggestionDetailContent.setText(data.getComplaintDetails());
        //初始化图片Adapter
        if (data.getAttachmentIds() != null && data.getAttachmentIds().size() > 0) {
            // A null or empty attachment list does not clear the adapter, so pictures from an
            // earlier load stay visible.
            mAdapter.setNewData(data.getAttachmentIds());
            mAdapter.notifyDataSetChanged();
        }
        //结果：投诉建议回复
        LogUtils.i("处理结果%s", data.getOrderReason());
        // TextUtils.isEmpty treats null and "" alike, and either one hides the reply section;
        // otherwise the section is made visible with the reply text.
        if (TextUtils.isEmpty(data.getOrderReason())) {
            llReason.setVisibility(View.GONE);
        } else {
            llReason.setVisibility(View.VISIBLE);
            tvResult.setText(data.getOrderReason());
        }
    }
}
