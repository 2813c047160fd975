/*
 * Dagger component for the no-device screen, scoped per activity, combining the app-wide
 * AppComponent with the bindings of NoDeviceModule.
 */
package com.us150804.youlife.bluetoothwater.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bluetoothwater.di.module.NoDeviceModule;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.NoDeviceActivity;

import dagger.Component;

/**
 * 无设备页
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NoDeviceModule.class)
public interface NoDeviceComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(NoDeviceActivity activity);
}
