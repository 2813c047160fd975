/*
 * Activity-scoped Dagger component that wires CardShareActivity from CardShareModule and whatever
 * AppComponent exposes; building it requires an AppComponent instance.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.CardShareModule;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareActivity;

import dagger.Component;

/**
 * {@link Component#dependencies()} 表示此元件的依賴元件
 * {@link Component#modules()} 標記 Module 集合
 */
@ActivityScope
@Component(modules = CardShareModule.class, dependencies = AppComponent.class)
public interface CardShareComponent {
    void inject(CardShareActivity activity);
}
