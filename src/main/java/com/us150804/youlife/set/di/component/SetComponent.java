/*
 * Dagger component for SetActivity, scoped to that activity and built from AppComponent's bindings
 * plus SetModule's view and model.
 */
package com.us150804.youlife.set.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.set.di.module.SetModule;
import com.us150804.youlife.set.mvp.view.activity.SetActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetModule.class)
public interface SetComponent {
    /**
     * Fills SetActivity's injected fields.
     */
    void inject(SetActivity activity);
}
