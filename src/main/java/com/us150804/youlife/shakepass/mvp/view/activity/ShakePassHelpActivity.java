/*
 * Shows the help screen for shake-to-open. initView supplies the layout, setupActivityComponent
 * builds a Dagger component around this view and injects the presenter, and initData configures
 * the title bar. The title bar's left button closes the screen, and its right button and right
 * text are given empty handlers.
 */
package com.us150804.youlife.shakepass.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.shakepass.di.component.DaggerShakePassHelpComponent;
import com.us150804.youlife.shakepass.di.module.ShakePassHelpModule;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;
import com.us150804.youlife.shakepass.mvp.presenter.ShakePassHelpPresenter;
import com.us150804.youlife.views.FgmtNavTitle;

@Route(path = "/shakepass/shakepasshelpactivity")
public class ShakePassHelpActivity extends USBaseActivity<ShakePassHelpPresenter> implements ShakePassHelpContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is given this activity as its ShakePassHelpContract.View, and inject then
        // fills the activity's injected fields from the built component.
        DaggerShakePassHelpComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .shakePassHelpModule(new ShakePassHelpModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // The layout must hold an FgmtNavTitle fragment under R.id.title. Otherwise the cast fails
        // or title is null, and the calls below throw.
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("摇摇开门使用说明");
        // Only the left-button callback does anything. It finishes this activity and returns to
        // the previous screen.
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.shakepass_activity_shake_pass_help;
    }

}
