/*
 * Supplies the View and Model bindings for the ARCertifictState contract. The view is handed in
 * when the module is built, and the model is whatever ARCertifictStateModel instance Dagger
 * constructs.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.ARCertifictStateContract;
import com.us150804.youlife.certification.mvp.model.ARCertifictStateModel;

import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc  : 认证状态
 * </pre>
 */

@Module
public class ARCertifictStateModule {
    /**
     * Returned unchanged by the view provider; if it is null, the view factory's not-null check
     * throws.
     */
    private ARCertifictStateContract.View view;

    /**
     * 构建ARCertifictStateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ARCertifictStateModule(ARCertifictStateContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so one component hands out the same view on every request.
     */
    @ActivityScope
    @Provides
    ARCertifictStateContract.View provideARCertifictStateView() {
        return this.view;
    }

    /**
     * Binds the Model interface to the concrete class, so consumers depend only on the contract.
     */
    @ActivityScope
    @Provides
    ARCertifictStateContract.Model provideARCertifictStateModel(ARCertifictStateModel model) {
        return model;
    }
}
