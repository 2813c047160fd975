/*
 * Dagger module for the help screen. It hands the graph the view passed to its constructor, and it
 * exposes the injected ShakePassHelpModel as the contract's Model type. Both bindings are
 * activity-scoped.
 */
package com.us150804.youlife.shakepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;
import com.us150804.youlife.shakepass.mvp.model.ShakePassHelpModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShakePassHelpModule {
    /**
     * Held for the life of the module and returned unchanged by provideShakePassHelpView.
     */
    private ShakePassHelpContract.View view;

    /**
     * 构建ShakePassHelpModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public ShakePassHelpModule(ShakePassHelpContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShakePassHelpContract.View provideShakePassHelpView() {
        return this.view;
    }


    /**
     * Binds the concrete model to its contract interface, so presenters depend only on
     * ShakePassHelpContract.Model.
     */
    @ActivityScope
    @Provides
    ShakePassHelpContract.Model provideShakePassHelpModel(ShakePassHelpModel model) {
        return model;
    }
}
