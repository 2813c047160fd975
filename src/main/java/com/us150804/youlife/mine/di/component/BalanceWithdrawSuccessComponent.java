/*
 * Activity-scoped injector for BalanceWithdrawSuccessActivity that combines
 * BalanceWithdrawSuccessModule bindings with services taken from the app-wide AppComponent.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.BalanceWithdrawSuccessModule;
import com.us150804.youlife.mine.mvp.view.activity.BalanceWithdrawSuccessActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BalanceWithdrawSuccessModule.class, dependencies = AppComponent.class)
public interface BalanceWithdrawSuccessComponent {
    void inject(BalanceWithdrawSuccessActivity activity);
}
