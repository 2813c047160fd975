/*
 * Dagger component for one activity scope that combines the bindings of ShakePassModule with those
 * of the app-wide AppComponent and fills the injected fields of ShakePassActivity.
 */
package com.us150804.youlife.shakepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shakepass.di.module.ShakePassModule;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ShakePassModule.class)
public interface ShakePassComponent {
    /**
     * Must be called before the activity uses any injected field.
     */
    void inject(ShakePassActivity activity);
}
