/*
 * Supplies the View and Model bindings for the CertifictCard contract. The caller gives the view
 * at construction, and Dagger creates the CertifictCardModel.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.CertifictCardContract;
import com.us150804.youlife.certification.mvp.model.CertifictCardModel;

import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc  : 身份证提示
 * </pre>
 */

@Module
public class CertifictCardModule {
    /**
     * Returned without change by the view provider; null makes the view factory's check throw.
     */
    private CertifictCardContract.View view;

    /**
     * 构建CertifictCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CertifictCardModule(CertifictCardContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so a single component shares one view reference.
     */
    @ActivityScope
    @Provides
    CertifictCardContract.View provideCertifictCardView() {
        return this.view;
    }

    /**
     * Binds the concrete CertifictCardModel to the contract's Model interface.
     */
    @ActivityScope
    @Provides
    CertifictCardContract.Model provideCertifictCardModel(CertifictCardModel model) {
        return model;
    }
}
