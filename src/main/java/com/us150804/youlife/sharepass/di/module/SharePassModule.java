/*
 * Dagger module that exposes the share pass screen's view object and binds SharePassContract.Model
 * to SharePassModel, both held for the activity scope.
 */
package com.us150804.youlife.sharepass.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;
import com.us150804.youlife.sharepass.mvp.model.SharePassModel;

import dagger.Provides;

@dagger.Module
public class SharePassModule {
    private SharePassContract.View view;

    /**
     * 构建SharePassModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public SharePassModule(SharePassContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SharePassContract.View provideSharePassView() {
        return this.view;
    }

    /**
     * Dagger supplies the concrete model, and this method only exposes it under the contract
     * interface.
     */
    @ActivityScope
    @Provides
    SharePassContract.Model provideSharePassModel(SharePassModel model) {
        return model;
    }
}
