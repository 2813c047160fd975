/*
 * Supplies the View and Model bindings for the ARDetected contract. The caller supplies the view
 * when building the module, and Dagger constructs the ARDetectedModel.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;
import com.us150804.youlife.certification.mvp.model.ARDetectedModel;

import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc  : 实名认证
 * </pre>
 */
@Module
public class ARDetectedModule {
    /**
     * Returned as-is by the view provider; a null value makes the view factory's check throw.
     */
    private ARDetectedContract.View view;

    /**
     * 构建ARDetectedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ARDetectedModule(ARDetectedContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so one component shares a single view reference.
     */
    @ActivityScope
    @Provides
    ARDetectedContract.View provideARDetectedView() {
        return this.view;
    }

    /**
     * Maps the concrete model to the contract's Model interface.
     */
    @ActivityScope
    @Provides
    ARDetectedContract.Model provideARDetectedModel(ARDetectedModel model) {
        return model;
    }
}
