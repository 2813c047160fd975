/*
 * Binds the neighbor screen's View, given at construction, and the injected NeighborModel as
 * NeighborContract.Model, both under ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.NeighborContract;
import com.us150804.youlife.index.mvp.model.NeighborModel;

import dagger.Provides;

/**
 * 邻居主界面Module
 *
 */
@dagger.Module
public class NeighborModule {
    /**
     * Set only by the constructor; provideNeighborView returns it unchanged, so a null here fails
     * the view factory's check.
     */
    private NeighborContract.View view;

    public NeighborModule(NeighborContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NeighborContract.View provideNeighborView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NeighborContract.Model provideNeighborModel(NeighborModel model) {
        return model;
    }
}
