/*
 * Supplies the View and Model bindings for the CertifictState contract. The view arrives through
 * the constructor, and the model is the CertifictStateModel that Dagger builds.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.CertifictStateContract;
import com.us150804.youlife.certification.mvp.model.CertifictStateModel;

import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc  : (本地)认证状态
 * </pre>
 */

@Module
public class CertifictStateModule {
    /**
     * Returned unchanged by the view provider; a null value fails the view factory's not-null
     * check.
     */
    private CertifictStateContract.View view;

    /**
     * 构建CertifictStateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CertifictStateModule(CertifictStateContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so one component hands out the same view each time.
     */
    @ActivityScope
    @Provides
    CertifictStateContract.View provideCertifictStateView() {
        return this.view;
    }

    /**
     * Exposes CertifictStateModel only through the contract's Model interface.
     */
    @ActivityScope
    @Provides
    CertifictStateContract.Model provideCertifictStateModel(CertifictStateModel model) {
        return model;
    }
}
