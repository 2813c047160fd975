/*
 * Dagger module that puts the receive fragment's view object into the graph and binds the
 * contract's Model interface to VisitorReceiveModel, both under activity scope.
 */
package com.us150804.youlife.sharepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorReceiveModel;

import dagger.Provides;

@dagger.Module
public class VisitorReceiveModule {
    private VisitorReceiveContract.View view;

    /**
     * 构建VisitorReceiveModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VisitorReceiveModule(VisitorReceiveContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VisitorReceiveContract.View provideVisitorReceiveView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model, and this method only exposes it under the interface
     * type.
     */
    @ActivityScope
    @Provides
    VisitorReceiveContract.Model provideVisitorReceiveModel(VisitorReceiveModel model) {
        return model;
    }
}
