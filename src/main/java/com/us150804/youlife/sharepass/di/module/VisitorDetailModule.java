/*
 * Dagger module that puts the visitor detail screen's view object into the graph and binds the
 * contract's Model interface to VisitorDetailModel, under activity scope.
 */
package com.us150804.youlife.sharepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorDetailModel;

import dagger.Provides;

@dagger.Module
public class VisitorDetailModule {
    private VisitorDetailContract.View view;

    /**
     * 构建VisitorDetailModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VisitorDetailModule(VisitorDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VisitorDetailContract.View provideVisitorDetailView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model, and this method only exposes it under the interface
     * type.
     */
    @ActivityScope
    @Provides
    VisitorDetailContract.Model provideVisitorDetailModel(VisitorDetailModel model) {
        return model;
    }
}
