/*
 * Dagger module for the screen shown after a balance withdrawal. It stores the view given to its
 * constructor and offers it, plus the injected BalanceWithdrawSuccessModel, under the contract's
 * View and Model types. Both bindings are activity-scoped.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawSuccessContract;
import com.us150804.youlife.mine.mvp.model.BalanceWithdrawSuccessModel;

import dagger.Provides;

@dagger.Module
public class BalanceWithdrawSuccessModule {

    private BalanceWithdrawSuccessContract.View view;

    /**
     * 构建BalanceWithdrawSuccessModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public BalanceWithdrawSuccessModule(BalanceWithdrawSuccessContract.View view) {
        // Kept as passed in; a null value is only detected when the generated view factory
        // null-checks it.
        this.view = view;
    }

    @ActivityScope
    @Provides
    BalanceWithdrawSuccessContract.View provideBalanceWithdrawSuccessView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BalanceWithdrawSuccessContract.Model provideBalanceWithdrawSuccessModel(BalanceWithdrawSuccessModel model) {
        return model;
    }
}
