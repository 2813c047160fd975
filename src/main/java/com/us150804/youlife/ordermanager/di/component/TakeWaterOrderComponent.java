/*
 * Dagger component at activity scope that depends on the app component and the take-water order
 * module, and fills that activity's injected fields.
 */
package com.us150804.youlife.ordermanager.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderModule;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TakeWaterOrderModule.class)
public interface TakeWaterOrderComponent {
    void inject(TakeWaterOrderActivity activity);
}
