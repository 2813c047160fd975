/*
 * Dagger module that puts the screen's own view object into the graph and binds the contract's
 * Model interface to MyVisitorListModel, both under activity scope.
 */
package com.us150804.youlife.sharepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;
import com.us150804.youlife.sharepass.mvp.model.MyVisitorListModel;

import dagger.Provides;

@dagger.Module
public class MyVisitorListModule {
    private MyVisitorListContract.View view;

    /**
     * 构建MyVisitorListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MyVisitorListModule(MyVisitorListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyVisitorListContract.View provideMyVisitorListView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model, and this method only exposes it under the interface
     * type.
     */
    @ActivityScope
    @Provides
    MyVisitorListContract.Model provideMyVisitorListModel(MyVisitorListModel model) {
        return model;
    }
}
