/*
 * Binds the index screen's View to the instance passed into the constructor and its Model contract
 * to IndexModel, both marked @ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.IndexContract;
import com.us150804.youlife.index.mvp.model.IndexModel;

import dagger.Provides;

/**
 * @Description 小区界面
 */
@dagger.Module
public class IndexModule {
    private IndexContract.View view;

    /**
     * 构建IndexModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IndexModule(IndexContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IndexContract.View provideIndex1View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    IndexContract.Model provideIndex1Model(IndexModel model) {
        // The given IndexModel is returned as is, so the contract and the concrete model are one
        // object.
        return model;
    }
}
