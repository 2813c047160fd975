/*
 * Activity-scoped component that combines the app-wide AppComponent with the ShareOrderModule
 * bindings to supply the injected fields of ShareOrderActivity.
 */
package com.us150804.youlife.shareparking.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shareparking.di.module.ShareOrderModule;
import com.us150804.youlife.shareparking.mvp.view.activity.ShareOrderActivity;

import dagger.Component;

/**
 * des: 预约管理
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShareOrderModule.class)
public interface ShareOrderComponent {
    /**
     * Fills the activity's injected fields; anything read from those fields before this call is
     * still null.
     */
    void inject(ShareOrderActivity activity);
}
