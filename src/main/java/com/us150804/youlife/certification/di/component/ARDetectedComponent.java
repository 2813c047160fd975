/*
 * Declares the Dagger graph for ARDetectedActivity, joining ARDetectedModule's bindings with those
 * AppComponent exposes under one activity scope.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.ARDetectedModule;
import com.us150804.youlife.certification.mvp.view.activity.ARDetectedActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 实名认证
 * </pre>
 */
@ActivityScope
@Component(modules = ARDetectedModule.class, dependencies = AppComponent.class)
public interface ARDetectedComponent {
    /**
     * Injects the activity's annotated members; until this call they stay unset.
     */
    void inject(ARDetectedActivity activity);
}
