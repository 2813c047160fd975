/*
 * Declares the Dagger graph for CardRequireActivity, with bindings from UploadCardRequireModule
 * and AppComponent and activity-scoped caching.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.UploadCardRequireModule;
import com.us150804.youlife.certification.mvp.view.activity.CardRequireActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 身份证拍照要求
 * </pre>
 */

@ActivityScope
@Component(modules = UploadCardRequireModule.class, dependencies = AppComponent.class)
public interface UploadCardRequireComponent {
    /**
     * Injects the activity's annotated members; they stay unset until this call runs.
     */
    void inject(CardRequireActivity activity);
}
