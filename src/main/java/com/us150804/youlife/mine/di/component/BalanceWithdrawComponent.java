/*
 * Activity-scoped injector for BalanceWithdrawActivity that combines BalanceWithdrawModule
 * bindings with services taken from the app-wide AppComponent.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.BalanceWithdrawModule;
import com.us150804.youlife.mine.mvp.view.activity.BalanceWithdrawActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BalanceWithdrawModule.class, dependencies = AppComponent.class)
public interface BalanceWithdrawComponent {
    void inject(BalanceWithdrawActivity activity);
}
