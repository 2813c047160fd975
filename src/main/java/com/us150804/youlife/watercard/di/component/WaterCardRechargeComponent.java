/*
 * Dagger component that injects WaterCardRechargeActivity from WaterCardRechargeModule and
 * AppComponent, sharing that activity's scope.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.WaterCardRechargeModule;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardRechargeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WaterCardRechargeModule.class, dependencies = AppComponent.class)
public interface WaterCardRechargeComponent {
    /**
     * Call this once per activity instance, before its injected fields are used.
     */
    void inject(WaterCardRechargeActivity activity);
}
