/*
 * Dagger module for the shake-pass screen. It gives the graph the view passed at construction, and
 * it binds the injected ShakePassModel to the contract's Model type, both scoped to the activity.
 */
package com.us150804.youlife.shakepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;
import com.us150804.youlife.shakepass.mvp.model.ShakePassModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShakePassModule {
    /**
     * Set once in the constructor and returned as is by provideShakePassView.
     */
    private ShakePassContract.View view;

    /**
     * 构建ShakePassModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public ShakePassModule(ShakePassContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShakePassContract.View provideShakePassView() {
        return this.view;
    }


    /**
     * Exposes the concrete model as ShakePassContract.Model, so dependents see only the contract.
     */
    @ActivityScope
    @Provides
    ShakePassContract.Model provideShakePassModel(ShakePassModel model) {
        return model;
    }
}
