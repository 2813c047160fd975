/*
 * Dagger component that builds the visitor detail activity's graph from VisitorDetailModule and
 * AppComponent's exposed bindings, then injects the activity.
 */
package com.us150804.youlife.sharepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.di.module.VisitorDetailModule;
import com.us150804.youlife.sharepass.mvp.view.activity.VisitorDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VisitorDetailModule.class)
public interface VisitorDetailComponent {
    void inject(VisitorDetailActivity activity);
}
