/*
 * Singleton-scoped Dagger component that combines the base, update-check and global-sign modules.
 * It exposes an injection point for the application and accessors for the update checker and
 * global sign checker.
 */
package com.us150804.youlife.app.di.component;

import com.us150804.youlife.app.base.USBaseApplication;
import com.us150804.youlife.app.di.module.USBaseModule;
import com.us150804.youlife.globalsigndialog.GlobalSignChecker;
import com.us150804.youlife.globalsigndialog.di.module.GlobalSignModule;
import com.us150804.youlife.versionmanager.UpdateChecker;
import com.us150804.youlife.versionmanager.di.module.UpdateCheckModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * usBase组件
 */
@Singleton
@Component(modules = {USBaseModule.class, UpdateCheckModule.class, GlobalSignModule.class})
public interface USBaseComponent {

    void inject(USBaseApplication userApplication);

    // 检查更新
    UpdateChecker getUpdateChecker();


    GlobalSignChecker getGlobalSignChecker();
}
