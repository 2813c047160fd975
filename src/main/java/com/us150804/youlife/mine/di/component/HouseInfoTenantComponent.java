/*
 * Activity-scoped Dagger component combining HouseInfoTenantModule with AppComponent's bindings,
 * and injecting those into a HouseInfoTenantActivity passed to inject.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.HouseInfoTenantModule;
import com.us150804.youlife.mine.mvp.view.activity.HouseInfoTenantActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HouseInfoTenantModule.class, dependencies = AppComponent.class)
public interface HouseInfoTenantComponent {
    void inject(HouseInfoTenantActivity activity);
}
