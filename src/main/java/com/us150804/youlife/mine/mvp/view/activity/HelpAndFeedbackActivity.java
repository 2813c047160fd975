/*
 * Shows a help list fetched through the presenter, and offers a hotline and a feedback entry.
 * Dagger injects the presenter, layout manager and adapter before initData wires the list and
 * listeners. Each onResume asks the presenter for the list, and the result returns through
 * getHelpListSuccess into the adapter. Tapping a row routes to the detail screen with that row's
 * title and content as intent extras. Tapping the feedback text opens the post-feedback route.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.mine.di.component.DaggerHelpAndFeedbackComponent;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackPresenter;
import com.us150804.youlife.mine.mvp.view.adapter.HelpAndFeedbackAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * ARouter finds this screen by this path string, so callers must use exactly
 * "/mine/helpAndFeedback".
 */
@Route(path = "/mine/helpAndFeedback")
public class HelpAndFeedbackActivity extends USBaseActivity<HelpAndFeedbackPresenter> implements HelpAndFeedbackContract.View,View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tvHelpAndFeedbackHotline)
    TextView tvHelpAndFeedbackHotline;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvHelpAndFeedback)
    TextView tvHelpAndFeedback;

    /**
     * Set by the members injector during setupActivityComponent, so it is non-null by the time
     * initData runs.
     */
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    HelpAndFeedbackAdapter helpAndFeedbackAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout id; views bound by id below must exist in it.
        return R.layout.activity_help_and_feedback;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view for the module, then injects the
        // presenter, layout manager and adapter fields.
        DaggerHelpAndFeedbackComponent.builder()
                .appComponent(appComponent)
                .helpAndFeedbackModule(new HelpAndFeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("帮助与反馈");
        initViewData();
        initListener();
    }

    private void initViewData() {
        initRefreshAndRecycle();
    }

    /**
     * The refresh layout is switched off, so pull-to-refresh never loads data; the only load path
     * is onResume.
     */
    private void initRefreshAndRecycle() {
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(helpAndFeedbackAdapter);
        smartRefreshLayout.setEnabled(false);
        recyclerView.setEnabled(false);
    }

    private void initListener() {
        tvHelpAndFeedbackHotline.setOnClickListener(this);
        helpAndFeedbackAdapter.setOnItemClickListener(this);
        tvHelpAndFeedback.setOnClickListener(this);
    }

    // AspectT wraps this and runs it only when the view's jump right check allows it
    @Override
    public void onClick(View v) {
        // One listener serves both text views, told apart by id; other ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tvHelpAndFeedbackHotline:
                // PhoneUtils.dial opens the dialer with the number filled in rather than placing
                // the call.
                PhoneUtils.dial("800-555-0199");
                break;
            case R.id.tvHelpAndFeedback:
                ARouter.getInstance()
                        .build("/mine/postFeedback")
                        .navigation();
                break;
        }
    }

    @Override
    public void getHelpListSuccess(List<HelpAndFeedbackListEntity> data) {
        // Replaces the whole list, so each resume shows fresh data and not an appended copy.
        helpAndFeedbackAdapter.setNewData(data);
    }

    @Override
    public void getHelpListFailure() {

    }

    // AspectT wraps this and runs it only when the view's jump right check allows it
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter's current data, so position must index the list last
        // passed to setNewData.
        List<HelpAndFeedbackListEntity> data = adapter.getData();
        HelpAndFeedbackListEntity item = data.get(position);
        // The keys "title" and "content" must match the detail activity's autowired field names,
        // or those fields stay null.
        ARouter.getInstance()
                .build("/mine/helpAndFeedbackDetail")
                .withString("title",item.getTitle())
                .withString("content",item.getContent())
                .navigation();
    }

    /**
     * The presenter answers asynchronously through getHelpListSuccess or getHelpListFailure.
     */
    private void onRefresh() {
        mPresenter.getHelpList();
    }
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including coming back from the detail or
        // feedback screens.
        onRefresh();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Lets presenter code that holds only the contract view reach the Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
