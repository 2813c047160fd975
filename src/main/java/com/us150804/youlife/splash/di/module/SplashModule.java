/*
 * Supplies the splash view given at construction, and the SplashModel the component builds, to the
 * graph under their contract types.
 */
package com.us150804.youlife.splash.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.splash.mvp.contract.SplashContract;
import com.us150804.youlife.splash.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private SplashContract.View view;

    /**
     * 构建SplashModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideSplashView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SplashContract.Model provideSplashModel(SplashModel model) {
        return model;
    }
}
