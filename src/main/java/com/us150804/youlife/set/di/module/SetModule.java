/*
 * Supplies SetActivity's MVP parts: the view passed to the constructor and the SetModel that
 * Dagger builds, each bound once per activity scope.
 */
package com.us150804.youlife.set.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.set.mvp.contract.SetContract;
import com.us150804.youlife.set.mvp.model.SetModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SetModule {
    /**
     * Set once in the constructor and returned by provideSetView.
     */
    private SetContract.View view;

    /**
     * 构建SetModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public SetModule(SetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetContract.View provideSetView() {
        return view;
    }


    /**
     * Binds the SetContract.Model interface to the SetModel class.
     */
    @ActivityScope
    @Provides
    SetContract.Model provideSetModel(SetModel model) {
        return model;
    }
}
