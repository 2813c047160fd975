/*
 * Declares the Dagger component for the bulletin list screen. It lives in activity scope, combines
 * BulletinMainModule with the bindings AppComponent exposes, and injects the result into
 * BulletinMainActivity.
 */
package com.us150804.youlife.bulletin.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BulletinMainModule.class, dependencies = AppComponent.class)
public interface BulletinMainComponent {
    void inject(BulletinMainActivity activity);
}
