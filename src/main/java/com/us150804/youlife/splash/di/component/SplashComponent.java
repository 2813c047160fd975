/*
 * Declares the activity-scoped graph that fills SplashActivity's injected fields, combining
 * bindings from SplashModule with those exposed by the app-wide AppComponent.
 */
package com.us150804.youlife.splash.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.splash.di.module.SplashModule;
import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
