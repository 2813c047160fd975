/*
 * Dagger module for the balance withdraw screen. It keeps the view passed at construction and
 * exposes it, together with the injected BalanceWithdrawModel, as the contract's View and Model.
 * Both bindings carry @ActivityScope.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;
import com.us150804.youlife.mine.mvp.model.BalanceWithdrawModel;

import dagger.Provides;

@dagger.Module
public class BalanceWithdrawModule {

    private BalanceWithdrawContract.View view;

    /**
     * 构建BalanceWithdrawModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public BalanceWithdrawModule(BalanceWithdrawContract.View view) {
        // Not null-checked here; a null view surfaces as a NullPointerException when the view
        // factory runs.
        this.view = view;
    }

    @ActivityScope
    @Provides
    BalanceWithdrawContract.View provideBalanceWithdrawView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BalanceWithdrawContract.Model provideBalanceWithdrawModel(BalanceWithdrawModel model) {
        return model;
    }
}
