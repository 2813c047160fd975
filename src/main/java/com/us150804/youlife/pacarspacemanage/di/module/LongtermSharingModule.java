/*
 * Dagger module that supplies the long-term sharing contract's View and Model under ActivityScope.
 * The View is the instance passed to the constructor. The Model is whatever LongtermSharingModel
 * Dagger constructs, exposed as the contract interface.
 */
package com.us150804.youlife.pacarspacemanage.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.pacarspacemanage.mvp.contract.LongtermSharingContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.LongtermSharingModel;

import dagger.Provides;

@dagger.Module
public class LongtermSharingModule {
    private LongtermSharingContract.View view;

    /**
     * 构建LongtermSharingModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter的构建
     */
    public LongtermSharingModule(LongtermSharingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LongtermSharingContract.View provideLongtermSharingView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    LongtermSharingContract.Model provideLongtermSharingModel(LongtermSharingModel model) {
        // The concrete model is returned unchanged, so dependents see only
        // LongtermSharingContract.Model.
        return model;
    }
}
