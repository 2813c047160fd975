/*
 * Dagger component at activity scope that depends on the app component and the take-water detail
 * module, and fills the injected fields of the detail activity.
 */
package com.us150804.youlife.ordermanager.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderDetailModule;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TakeWaterOrderDetailModule.class)
public interface TakeWaterOrderDetailComponent {
    void inject(TakeWaterOrderDetailActivity activity);
}
