/*
 * Activity-scoped injector for AboutUsActivity that combines AboutUsModule bindings with services
 * exposed by the app-wide AppComponent.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.AboutUsModule;
import com.us150804.youlife.mine.mvp.view.activity.AboutUsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AboutUsModule.class, dependencies = AppComponent.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);
}
