/*
 * Dagger module that puts the send fragment's view object into the graph and binds the contract's
 * Model interface to VisitorSendModel, both under activity scope.
 */
package com.us150804.youlife.sharepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.mvp.contract.VisitorSendContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorSendModel;

import dagger.Provides;

@dagger.Module
public class VisitorSendModule {
    private VisitorSendContract.View view;

    /**
     * 构建VisitorSendModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VisitorSendModule(VisitorSendContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VisitorSendContract.View provideVisitorSendView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model, and this method only exposes it under the interface
     * type.
     */
    @ActivityScope
    @Provides
    VisitorSendContract.Model provideVisitorSendModel(VisitorSendModel model) {
        return model;
    }
}
