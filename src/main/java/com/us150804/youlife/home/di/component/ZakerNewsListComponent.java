/*
 * Declares the ActivityScope graph that injects ZakerNewsListFragment from ZakerNewsListModule
 * plus AppComponent services. Scoped objects live as long as one component instance.
 */
package com.us150804.youlife.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.di.module.ZakerNewsListModule;
import com.us150804.youlife.home.mvp.view.fragment.ZakerNewsListFragment;

import dagger.Component;

@ActivityScope
@Component(modules = ZakerNewsListModule.class, dependencies = AppComponent.class)
public interface ZakerNewsListComponent {
    void inject(ZakerNewsListFragment fragment);
}
