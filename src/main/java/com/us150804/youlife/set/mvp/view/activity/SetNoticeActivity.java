/*
 * Shows six notification switches and keeps each one in step with a flag in SettingManager.
 * initData first loads the stored flags into the switches and only then registers this activity as
 * their listener, so the initial setChecked calls neither write back nor show the success toast.
 * After that, each toggle writes the new state for the matching switch and shows a toast. The
 * route path is the one SetActivity opens from its message row.
 */
package com.us150804.youlife.set.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kyleduo.switchbutton.SwitchButton;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.set.di.component.DaggerSetNoticeComponent;
import com.us150804.youlife.set.di.module.SetNoticeModule;
import com.us150804.youlife.set.mvp.contract.SetNoticeContract;
import com.us150804.youlife.set.mvp.presenter.SetNoticePresenter;

@Route(path = "/mine/setNotice")
public class SetNoticeActivity extends USBaseActivity<SetNoticePresenter> implements SetNoticeContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sbSetNoticeNotify)
    SwitchButton sbSetNoticeNotify;
    @BindView(R.id.sbSetNoticeNotifyDetail)
    SwitchButton sbSetNoticeNotifyDetail;
    @BindView(R.id.sbSetNoticeSound)
    SwitchButton sbSetNoticeSound;
    @BindView(R.id.sbSetNoticeVibration)
    SwitchButton sbSetNoticeVibration;
    @BindView(R.id.sbSetNoticeDoNotDisturb)
    SwitchButton sbSetNoticeDoNotDisturb;
    @BindView(R.id.sbSetNoticeAlarm)
    SwitchButton sbSetNoticeAlarm;

    /**
     * Builds this screen's component from the app component and injects the notice presenter
     * through a module that wraps this view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetNoticeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .setNoticeModule(new SetNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息通知");
        // This call must come before initListener. If the order were reversed, each loaded flag
        // that changes a switch's state would be written back and would show a toast when the
        // screen opens.
        setViewData();
        initListener();
    }

    /**
     * Reads each flag once, at screen start; the switches are not refreshed if SettingManager
     * changes while the screen is open.
     */
    private void setViewData() {
        sbSetNoticeNotify.setChecked(SettingManager.INSTANCE.getSwitchMsg());
        sbSetNoticeNotifyDetail.setChecked(SettingManager.INSTANCE.getSwitchMsgDetail());
        sbSetNoticeSound.setChecked(SettingManager.INSTANCE.getSwitchVoice());
        sbSetNoticeVibration.setChecked(SettingManager.INSTANCE.getSwitchShake());
        sbSetNoticeDoNotDisturb.setChecked(SettingManager.INSTANCE.getSwitchDisturb());
        sbSetNoticeAlarm.setChecked(SettingManager.INSTANCE.getSwitchPolice());
    }

    private void initListener() {
        sbSetNoticeNotify.setOnCheckedChangeListener(this);
        sbSetNoticeNotifyDetail.setOnCheckedChangeListener(this);
        sbSetNoticeSound.setOnCheckedChangeListener(this);
        sbSetNoticeVibration.setOnCheckedChangeListener(this);
        sbSetNoticeDoNotDisturb.setOnCheckedChangeListener(this);
        sbSetNoticeAlarm.setOnCheckedChangeListener(this);
    }

    /**
     * Fires for any of the six switches, whether the change comes from the user or from a later
     * setChecked call; the id decides which SettingManager flag receives isChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sbSetNoticeNotify:
                SettingManager.INSTANCE.setSwitchMsg(isChecked);
                break;
            case R.id.sbSetNoticeNotifyDetail:
                SettingManager.INSTANCE.setSwitchMsgDetail(isChecked);
                break;
            case R.id.sbSetNoticeSound:
                SettingManager.INSTANCE.setSwitchVoice(isChecked);
                break;
            case R.id.sbSetNoticeVibration:
                SettingManager.INSTANCE.setSwitchShake(isChecked);
                break;
            case R.id.sbSetNoticeDoNotDisturb:
                SettingManager.INSTANCE.setSwitchDisturb(isChecked);
                break;
            case R.id.sbSetNoticeAlarm:
                SettingManager.INSTANCE.setSwitchPolice(isChecked);
                break;
            // An unmatched id changes no flag, yet the toast below still shows.
            default:
                break;
        }
        // Shown after every change, so one tap on a switch gives exactly one toast.
        ToastUtils.showShort("设置成功");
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

    @Override
    public void killMyself() {
        finish();
    }
}
