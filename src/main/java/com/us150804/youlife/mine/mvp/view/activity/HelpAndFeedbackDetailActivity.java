/*
 * Shows one help entry's title and content, passed in by the list screen as intent extras, and a
 * hotline button. ARouter fills the two autowired fields from the intent. Dagger injects the
 * presenter. initData then copies both strings into their text views and wires the hotline click.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.mine.di.component.DaggerHelpAndFeedbackDetailComponent;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackDetailModule;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackDetailPresenter;

@Route(path = "/mine/helpAndFeedbackDetail")
public class HelpAndFeedbackDetailActivity extends USBaseActivity<HelpAndFeedbackDetailPresenter> implements HelpAndFeedbackDetailContract.View,View.OnClickListener {
    @BindView(R.id.tvHelpAndFeedbackDetailHotline)
    TextView tvHelpAndFeedbackDetailHotline;
    /**
     * Filled from the "title" extra by the ARouter injector; it stays null if the caller passed no
     * such extra.
     */
    @Autowired
    String title;
    @Autowired
    String content;
    @BindView(R.id.tvHelpAndFeedbackDetaiContent)
    TextView tvHelpAndFeedbackDetaiContent;
    @BindView(R.id.tvHelpAndFeedbackDetailTitle)
    TextView tvHelpAndFeedbackDetailTitle;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_and_feedback_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHelpAndFeedbackDetailComponent.builder()
                .appComponent(appComponent)
                .helpAndFeedbackDetailModule(new HelpAndFeedbackDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the same title as the list screen, not the entry's own title.
        setTitle("帮助与反馈");
        initViewData();
        initListener();
    }

    private void initViewData() {
        // A null title or content shows as empty text, since TextView treats null as an empty
        // string.
        tvHelpAndFeedbackDetailTitle.setText(title);
        tvHelpAndFeedbackDetaiContent.setText(content);
    }

    private void initListener() {
        tvHelpAndFeedbackDetailHotline.setOnClickListener(this);
    }

    // AspectT wraps this and runs it only when the view's jump right check allows it
    @Override
    public void onClick(View v) {
        // Only the hotline id is handled; clicks from any other view are ignored.
        switch (v.getId()){
            case R.id.tvHelpAndFeedbackDetailHotline:
                // Opens the dialer prefilled with the same hotline number as the list screen.
                PhoneUtils.dial("800-555-0199");
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
