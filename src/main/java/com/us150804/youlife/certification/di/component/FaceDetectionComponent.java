/*
 * Declares the Dagger graph for FaceDetectionActivity, using FaceDetectionModule and the
 * dependencies AppComponent exposes, scoped to the activity.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.FaceDetectionModule;
import com.us150804.youlife.certification.mvp.view.activity.FaceDetectionActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 人脸识别
 * </pre>
 */
@ActivityScope
@Component(modules = FaceDetectionModule.class, dependencies = AppComponent.class)
public interface FaceDetectionComponent {
    /**
     * Populates the activity's injectable members from this graph; call it before using them.
     */
    void inject(FaceDetectionActivity activity);
}
