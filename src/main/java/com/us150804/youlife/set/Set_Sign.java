/*
 * Shows two on/off switches, the floating reminder and the daily popup, read from SettingManager,
 * and sends changes to the server through SignPresenters. Each tap builds a full pair in
 * pendingDailyPopups and pendingSuspendRemind, with one flag flipped and the other copied, and
 * passes both to saveUserSignSet. SettingManager and the icons change only when setViewShow
 * receives what == 0. It then posts an EventBus event tagged "xiugaixuanfuanniuhetanchuang".
 * setUpContentView must run initTitle, initData and initListener in that order, because the
 * listeners use the image views that initData looks up.
 */
package com.us150804.youlife.set;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.presenters.SignPresenters;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import org.simple.eventbus.EventBus;

//签到设置页面
public class Set_Sign extends USBaseActivity implements TViewUpdate {
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    SignPresenters signPresenters;
    private ImageView img_float_open;
    private ImageView img_everyday_open;
    /**
     * These hold the last pair sent to the server. setViewShow reads them to decide what to store.
     */
    private int pendingDailyPopups;
    private int pendingSuspendRemind;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set__sign);
        initTitle();
        // This calls the private no-argument initData, not the empty initData(Bundle) override.
        initData();
        // This must come after initData, or the img_ fields would still be null when the listeners
        // are attached.
        initListener();
    }
    /**
     * 初始化标题
     */
    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // The right label is empty, and its click handler does nothing.
        fgmtNavTitle.setTitle("签到设置", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
    }
    /**
     * 初始化数据
     */
    private void initData() {
        signPresenters = new SignPresenters(this, this);
        img_float_open = (ImageView) findViewById(R.id.img_float_open);
        img_everyday_open = (ImageView) findViewById(R.id.img_everyday_open);
        // Only a stored value of exactly 1 shows the open icon. Any other value shows closed.
        if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
            img_float_open.setImageResource(R.drawable.message_open);
        } else {
            img_float_open.setImageResource(R.drawable.message_close);
        }
        if (SettingManager.INSTANCE.getIsDailyPopups() == 1) {
            img_everyday_open.setImageResource(R.drawable.message_open);
        } else {
            img_everyday_open.setImageResource(R.drawable.message_close);
        }
    }
    /**
     * 监听
     */
    private void initListener() {
        img_float_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flipped flag is kept as pending and stored in SettingManager only when
                // setViewShow gets what == 0; the icon is redrawn there as well.
                if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
                    pendingSuspendRemind = 0;
                } else {
                    pendingSuspendRemind = 1;
                }
                // The other flag is copied unchanged, so the request always carries both values.
                // For example, with daily = 1 and suspend = 0 stored, this tap sends (1, 1).
                pendingDailyPopups = SettingManager.INSTANCE.getIsDailyPopups();
                // The arguments go in the order daily popup, then suspend remind.
                signPresenters.saveUserSignSet(pendingDailyPopups, pendingSuspendRemind);
            }
        });
        img_everyday_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the floating-reminder tap. For example, with daily = 1 and suspend
                // = 1 stored, this tap sends (0, 1).
                if (SettingManager.INSTANCE.getIsDailyPopups() == 1) {
                    pendingDailyPopups = 0;
                } else {
                    pendingDailyPopups = 1;
                }
                pendingSuspendRemind = SettingManager.INSTANCE.getIsSuspendRemind();
                signPresenters.saveUserSignSet(pendingDailyPopups, pendingSuspendRemind);
            }
        });
    }

    @Override
    public Context getContext() {
        // This returns the activity itself.
        return this;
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
    public void setViewShow(Message msg) {
        // what == 0 stores the flags sent by the last tap in SettingManager and redraws both
        // icons from it.
        if (msg.what == 0) {
            // The pending pair from the most recent tap is what gets stored, whichever tap the
            // reply belongs to.
            SettingManager.INSTANCE.setIsDailyPopups(pendingDailyPopups);
            SettingManager.INSTANCE.setIsSuspendRemind(pendingSuspendRemind);
            if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
                img_float_open.setImageResource(R.drawable.message_open);
            } else {
                img_float_open.setImageResource(R.drawable.message_close);
            }
            if (SettingManager.INSTANCE.getIsDailyPopups() == 1) {
                img_everyday_open.setImageResource(R.drawable.message_open);
            } else {
                img_everyday_open.setImageResource(R.drawable.message_close);
            }
            // The event is posted with an empty string payload, only after both flags are written
            // to SettingManager.
            EventBus.getDefault().post("","xiugaixuanfuanniuhetanchuang");
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String message) {
        // The message is shown as a short toast without any changes.
        ToastUtils.showShort(message);
    }
}
