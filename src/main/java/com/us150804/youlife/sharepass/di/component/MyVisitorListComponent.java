/*
 * Dagger component that builds the visitor list activity's graph from MyVisitorListModule and
 * AppComponent's exposed bindings, then injects the activity.
 */
package com.us150804.youlife.sharepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.di.module.MyVisitorListModule;
import com.us150804.youlife.sharepass.mvp.view.activity.MyVisitorListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies =  AppComponent.class, modules = MyVisitorListModule.class)
public interface MyVisitorListComponent {
    void inject(MyVisitorListActivity activity);
}
