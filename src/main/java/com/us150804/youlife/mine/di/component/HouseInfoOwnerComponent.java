/*
 * Activity-scoped Dagger component combining HouseInfoOwnerModule with AppComponent's bindings,
 * and injecting those into a HouseInfoOwnerActivity passed to inject.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.HouseInfoOwnerModule;
import com.us150804.youlife.mine.mvp.view.activity.HouseInfoOwnerActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HouseInfoOwnerModule.class, dependencies = AppComponent.class)
public interface HouseInfoOwnerComponent {
    void inject(HouseInfoOwnerActivity activity);
}
