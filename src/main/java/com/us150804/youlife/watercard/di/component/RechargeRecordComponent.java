/*
 * Activity-scoped component that injects RechargeRecordActivity, combining RechargeRecordModule
 * with the bindings exported by the AppComponent it depends on.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.RechargeRecordModule;
import com.us150804.youlife.watercard.mvp.view.activity.RechargeRecordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RechargeRecordModule.class, dependencies = AppComponent.class)
public interface RechargeRecordComponent {
    /**
     * Populates the activity's injected fields in one call.
     */
    void inject(RechargeRecordActivity activity);
}
