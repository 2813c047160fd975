/*
 * Dagger component for the Bluetooth search screen, scoped per activity, combining the app-wide
 * AppComponent with the bindings of ScanModule.
 */
package com.us150804.youlife.bluetoothwater.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bluetoothwater.di.module.ScanModule;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.ScanActivity;

import dagger.Component;

/**
 * 蓝牙搜索页
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScanModule.class)
public interface ScanComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(ScanActivity activity);
}
