/*
 * Dagger component for WaterCardManagerActivity, scoped to that activity; it needs
 * WaterCardManagerModule and an AppComponent when it is built.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.WaterCardManagerModule;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardManagerActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WaterCardManagerModule.class, dependencies = AppComponent.class)
public interface WaterCardManagerComponent {
    /**
     * Call this before reading any injected field of the activity.
     */
    void inject(WaterCardManagerActivity activity);
}
