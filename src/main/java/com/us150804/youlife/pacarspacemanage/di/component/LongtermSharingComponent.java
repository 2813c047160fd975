/*
 * Dagger component for the long-term sharing screen, scoped to the activity, that builds on
 * AppComponent and LongtermSharingModule; inject fills LongtermSharingActivity's injected fields.
 */
package com.us150804.youlife.pacarspacemanage.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.pacarspacemanage.di.module.LongtermSharingModule;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.LongtermSharingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LongtermSharingModule.class)
public interface LongtermSharingComponent {
    void inject(LongtermSharingActivity activity);
}
