package com.us150804.youlife.globalsigndialog;

import android.content.Context;

import com.us150804.youlife.globalsigndialog.mvp.model.entity.GlobalSignEntity;

/**
 * 签到框的显示接口，具体实现通过注入的方式在组件中配置。
 */
public interface GlobalSignDialogHelper {
    /**
     * 显示签到框
     * @param globalSignChecker 发起签到检查的checker
     * @param globalSignEntity 签到框需要显示的签到信息
     * @param currentActivity 显示签到框的activity
     */
    void safetyShowGlobalSignDialog(GlobalSignChecker
            globalSignChecker,GlobalSignEntity globalSignEntity, Context currentActivity);

    /**
     * Called by GlobalSignChecker only through safetyHideSignDialog, and only when a helper is
     * set.
     */
    void safetyHideGlobalSignDialog();
}
