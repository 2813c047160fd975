/*
 * Supplies the View and Model bindings for the ARFaceDetection contract. The view is passed in at
 * construction, and the model is the ARFaceDetectionModel instance Dagger builds.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;
import com.us150804.youlife.certification.mvp.model.ARFaceDetectionModel;

import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc  : 人脸识别
 * </pre>
 */

@Module
public class ARFaceDetectionModule {
    /**
     * Given back unchanged by the view provider; a null here triggers the view factory's not-null
     * check.
     */
    private ARFaceDetectionContract.View view;

    /**
     * 构建ARFaceDetectionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ARFaceDetectionModule(ARFaceDetectionContract.View view) {
        this.view = view;
    }

    /**
     * Scoped, so one component returns the same view every time.
     */
    @ActivityScope
    @Provides
    ARFaceDetectionContract.View provideARFaceDetectionView() {
        return this.view;
    }

    /**
     * Exposes the concrete model only through the contract's Model interface.
     */
    @ActivityScope
    @Provides
    ARFaceDetectionContract.Model provideARFaceDetectionModel(ARFaceDetectionModel model) {
        return model;
    }
}
