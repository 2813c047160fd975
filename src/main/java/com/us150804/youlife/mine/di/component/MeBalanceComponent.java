/*
 * Activity-scoped Dagger component that uses MeBalanceModule and AppComponent's bindings to fill a
 * MeBalanceActivity's injectable members on inject.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.MeBalanceModule;
import com.us150804.youlife.mine.mvp.view.activity.MeBalanceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MeBalanceModule.class, dependencies = AppComponent.class)
public interface MeBalanceComponent {
    void inject(MeBalanceActivity activity);
}
