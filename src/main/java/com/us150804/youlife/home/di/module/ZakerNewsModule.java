/*
 * Binds the news screen's view, captured in the constructor, and a ZakerNewsModel to the
 * ZakerNewsContract types. Each binding gets one instance per activity scope.
 */
package com.us150804.youlife.home.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;
import com.us150804.youlife.home.mvp.model.ZakerNewsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ZakerNewsModule {
    /**
     * Returned unchanged by provideZakerNewsView. A null passed to the constructor surfaces only
     * when the view is first requested.
     */
    private ZakerNewsContract.View view;

    public ZakerNewsModule(ZakerNewsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZakerNewsContract.View provideZakerNewsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZakerNewsContract.Model provideZakerNewsModel(ZakerNewsModel model) {
        return model;
    }

}
