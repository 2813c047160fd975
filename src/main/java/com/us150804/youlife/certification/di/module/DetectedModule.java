/*
 * Supplies the View and Model bindings for the Detected contract. The caller passes the view in at
 * construction, and Dagger builds the DetectedModel.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.DetectedContract;
import com.us150804.youlife.certification.mvp.model.DetectedModel;

import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc  : 实名认证(本地)
 * </pre>
 */

@Module
public class DetectedModule {
    /**
     * Returned as-is by the view provider; if null, a not-null check on the provided view throws.
     */
    private DetectedContract.View view;

    /**
     * 构建DetectedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public DetectedModule(DetectedContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so one component shares one view reference.
     */
    @ActivityScope
    @Provides
    DetectedContract.View provideDetectedView() {
        return this.view;
    }

    /**
     * Maps the concrete DetectedModel to the contract's Model interface.
     */
    @ActivityScope
    @Provides
    DetectedContract.Model provideDetectedModel(DetectedModel model) {
        return model;
    }
}
