/*
 * Declares the ActivityScope graph that injects ZakerNewsActivity, drawing on ZakerNewsModule and
 * AppComponent services. Each component instance caches its scoped objects.
 */
package com.us150804.youlife.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.di.module.ZakerNewsModule;
import com.us150804.youlife.home.mvp.view.activity.ZakerNewsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ZakerNewsModule.class, dependencies = AppComponent.class)
public interface ZakerNewsComponent {
    void inject(ZakerNewsActivity activity);
}
