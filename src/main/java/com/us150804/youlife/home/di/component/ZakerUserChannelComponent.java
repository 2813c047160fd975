/*
 * Declares the ActivityScope graph that injects ZakerUserChannelActivity, combining
 * ZakerUserChannelModule with AppComponent services. Its scoped objects are cached per component
 * instance.
 */
package com.us150804.youlife.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule;
import com.us150804.youlife.home.mvp.view.activity.ZakerUserChannelActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ZakerUserChannelModule.class, dependencies = AppComponent.class)
public interface ZakerUserChannelComponent {
    void inject(ZakerUserChannelActivity activity);
}
