/*
 * Dagger component for one activity scope that combines ShakePassHelpModule with the app-wide
 * AppComponent to fill the injected fields of ShakePassHelpActivity.
 */
package com.us150804.youlife.shakepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shakepass.di.module.ShakePassHelpModule;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassHelpActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ShakePassHelpModule.class)
public interface ShakePassHelpComponent {
    /**
     * The only injection target of this component.
     */
    void inject(ShakePassHelpActivity activity);
}
