/*
 * Dagger component combining SharePassModule with AppComponent's exposed bindings and injecting
 * them into SharePassActivity's fields for the activity's scope.
 */
package com.us150804.youlife.sharepass.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.di.module.SharePassModule;
import com.us150804.youlife.sharepass.mvp.view.activity.SharePassActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SharePassModule.class)
public interface SharePassComponent {
    void inject(SharePassActivity activity);
}
