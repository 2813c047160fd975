/*
 * Dagger component for the activity scope that takes the app-wide AppComponent as a dependency,
 * adds the bindings of YouZanModule and field-injects YouZanActivity.
 */
package com.us150804.youlife.youzan.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.youzan.di.module.YouZanModule;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;

import dagger.Component;

@ActivityScope
@Component(modules = YouZanModule.class, dependencies = AppComponent.class)
public interface YouZanComponent {
    void inject(YouZanActivity activity);
}
