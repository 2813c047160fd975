/*
 * Declares the activity-scoped injector for CustomerServiceActivity, combining
 * CustomerServiceModule with the services exposed by the app-wide AppComponent.
 */
package com.us150804.youlife.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.di.module.CustomerServiceModule;
import com.us150804.youlife.home.mvp.view.activity.CustomerServiceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerServiceModule.class, dependencies = AppComponent.class)
public interface CustomerServiceComponent {
    void inject(CustomerServiceActivity activity);
}
