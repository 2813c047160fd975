/*
 * Declares the Dagger graph for DetectedActivity, drawing on DetectedModule and AppComponent, with
 * scoped bindings cached per component.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.DetectedModule;
import com.us150804.youlife.certification.mvp.view.activity.DetectedActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 实名认证(本地)
 * </pre>
 */
@ActivityScope
@Component(modules = DetectedModule.class, dependencies = AppComponent.class)
public interface DetectedComponent {
    /**
     * Fills the activity's injectable fields; read them only after this call.
     */
    void inject(DetectedActivity activity);
}
