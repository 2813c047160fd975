/*
 * Binds the mine main screen's MVP pieces for Dagger: the View given at construction, and the
 * injected MineMainFragmentModel as the Model contract.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;
import com.us150804.youlife.index.mvp.model.MineMainFragmentModel;

import dagger.Provides;

/**
 * 我的主界面 Module
 */
@dagger.Module
public class MineMainFragmentModule {
    private MineMainFragmentContract.View view;

    public MineMainFragmentModule(MineMainFragmentContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope makes Dagger reuse one result per component of that scope.
     */
    @ActivityScope
    @Provides
    MineMainFragmentContract.View provideMineMainFragmentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MineMainFragmentContract.Model provideMineMainFragmentModel(MineMainFragmentModel model) {
        return model;
    }
}
