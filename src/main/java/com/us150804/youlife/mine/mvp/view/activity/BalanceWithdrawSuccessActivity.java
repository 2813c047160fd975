/*
 * Confirmation screen reached through the route that BalanceWithdrawActivity navigates to after a
 * successful withdrawal. It shows the amount and account name from the "withdraw" and "wechatName"
 * extras and closes when the finish button is tapped. The presenter is injected in
 * setupActivityComponent, initView supplies the layout, and initData fills the labels and attaches
 * the click listener.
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
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.jumpRight.JumpRightAnn;
import com.us150804.youlife.mine.di.component.DaggerBalanceWithdrawSuccessComponent;
import com.us150804.youlife.mine.di.module.BalanceWithdrawSuccessModule;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawSuccessContract;
import com.us150804.youlife.mine.mvp.presenter.BalanceWithdrawSuccessPresenter;

@Route(path = "/mine/meBalanceWithdrawFinish")
public class BalanceWithdrawSuccessActivity extends USBaseActivity<BalanceWithdrawSuccessPresenter> implements BalanceWithdrawSuccessContract.View, View.OnClickListener {

    @BindView(R.id.tvWithdrawSuccessMoney)
    TextView tvWithdrawSuccessMoney;
    @BindView(R.id.tvWithdrawSuccessWechatName)
    TextView tvWithdrawSuccessWechatName;
    @BindView(R.id.tvWithdrawFinish)
    TextView tvWithdrawFinish;

    /**
     * Filled by ARouter from the extras BalanceWithdrawActivity puts under these same keys;
     * withdraw is the amount field text already formatted to two decimals.
     */
    @Autowired String withdraw;
    @Autowired String wechatName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceWithdrawSuccessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .balanceWithdrawSuccessModule(new BalanceWithdrawSuccessModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_withdraw_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("余额提现");
        // With withdraw "12.30" the label reads "￥12.30".
        tvWithdrawSuccessMoney.setText(String.format("￥%s",withdraw));
        tvWithdrawSuccessWechatName.setText(wechatName);
        tvWithdrawFinish.setOnClickListener(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @JumpRightAnn("")
    @Override
    public void onClick(View v) {
        // Only the finish button is handled; clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.tvWithdrawFinish:killMyself();
        }

    }

    @Override
    public void killMyself() {
        finish();
    }

}
