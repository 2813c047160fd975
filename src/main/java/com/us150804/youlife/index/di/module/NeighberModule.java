/*
 * Binds the Neighber screen's View, given at construction, and the injected NeighberModel as
 * NeighberContract.Model, both under ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.NeighberContract;
import com.us150804.youlife.index.mvp.model.NeighberModel;

import dagger.Provides;

/**
 * Neighber主界面模块
 *
 */
@dagger.Module
public class NeighberModule {
    /**
     * Set only by the constructor; provideNeighberView returns it as is, so a null here fails the
     * view factory's check.
     */
    private NeighberContract.View view;

    public NeighberModule(NeighberContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NeighberContract.View provideNeighberView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NeighberContract.Model provideNeighberModel(NeighberModel model) {
        return model;
    }
}
