/*
 * Binds FaceDetection's view and model for an activity-scoped graph. The view is the instance
 * handed to the constructor, and the model is whatever FaceDetectionModel the injector builds.
 */
package com.us150804.youlife.certification.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;
import com.us150804.youlife.certification.mvp.model.FaceDetectionModel;

import dagger.Provides;

@dagger.Module
public class FaceDetectionModule {
    /**
     * Kept for the module's whole life and returned unchanged to the presenter.
     */
    private FaceDetectionContract.View view;

    /**
     * 构建FaceDetectionModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public FaceDetectionModule(FaceDetectionContract.View view) {
        this.view = view;
    }

    /**
     * With ActivityScope, the component hands out this same view for as long as it lives.
     */
    @ActivityScope
    @Provides
    FaceDetectionContract.View provideFaceDetectionView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    FaceDetectionContract.Model provideFaceDetectionModel(FaceDetectionModel model) {
        return model;
    }
}
