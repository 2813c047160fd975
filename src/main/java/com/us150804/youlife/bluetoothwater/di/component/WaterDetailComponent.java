/*
 * Dagger component for the device detail screen, scoped per activity, combining the app-wide
 * AppComponent with the bindings of WaterDetailModule.
 */
package com.us150804.youlife.bluetoothwater.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bluetoothwater.di.module.WaterDetailModule;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;

import dagger.Component;

/**
 * 设备详情
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WaterDetailModule.class)
public interface WaterDetailComponent {
    /**
     * Fills the activity's injected fields, including the adapter, from this graph.
     */
    void inject(WaterDetailActivity activity);
}
