/*
 * Dagger component at activity scope that depends on the app component and the order module, and
 * fills the injected fields of the order activity.
 */
package com.us150804.youlife.ordermanager.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.ordermanager.di.module.MyOrderModule;
import com.us150804.youlife.ordermanager.mvp.view.activity.MyOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyOrderModule.class)
public interface MyOrderComponent {
    void inject(MyOrderActivity activity);
}
