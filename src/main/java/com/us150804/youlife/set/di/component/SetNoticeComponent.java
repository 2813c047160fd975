/*
 * Dagger component for SetNoticeActivity, scoped to that activity and built from AppComponent's
 * bindings plus SetNoticeModule's view and model.
 */
package com.us150804.youlife.set.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.set.di.module.SetNoticeModule;
import com.us150804.youlife.set.mvp.view.activity.SetNoticeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetNoticeModule.class)
public interface SetNoticeComponent {
    /**
     * Fills SetNoticeActivity's injected fields.
     */
    void inject(SetNoticeActivity activity);
}
