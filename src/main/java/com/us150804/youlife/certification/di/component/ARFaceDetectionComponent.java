/*
 * Declares the Dagger graph for ARFaceDetectionActivity, combining ARFaceDetectionModule bindings
 * with dependencies exposed by AppComponent, scoped to one activity.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.ARFaceDetectionModule;
import com.us150804.youlife.certification.mvp.view.activity.ARFaceDetectionActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 人脸识别
 * </pre>
 */

@ActivityScope
@Component(modules = ARFaceDetectionModule.class, dependencies = AppComponent.class)
public interface ARFaceDetectionComponent {
    /**
     * Populates the activity's injectable fields from this graph; call it before they are used.
     */
    void inject(ARFaceDetectionActivity activity);
}
