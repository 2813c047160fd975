/*
 * Binds NeighborPostContract's View, given at construction, and the injected NeighborPostModel as
 * its Model, both under ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.NeighborPostContract;
import com.us150804.youlife.index.mvp.model.NeighborPostModel;

import dagger.Provides;

@dagger.Module
public class NeighborPostModule {
    private NeighborPostContract.View view;

    /**
     * 构建NeighborPostModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NeighborPostModule(NeighborPostContract.View view) {
        this.view = view;
    }

    /**
     * Returns the view stored by the constructor; NeighborPostModule_ProvideNeighborTabViewFactory
     * calls this method by name.
     */
    @ActivityScope
    @Provides
    NeighborPostContract.View provideNeighborTabView() {
        return this.view;
    }

    /**
     * Hands back the injected NeighborPostModel unchanged, typed as the contract.
     */
    @ActivityScope
    @Provides
    NeighborPostContract.Model provideNeighborTabModel(NeighborPostModel model) {
        return model;
    }
}
