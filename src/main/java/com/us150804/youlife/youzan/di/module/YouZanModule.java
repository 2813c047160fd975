/*
 * Binds the contract's View to the object given at construction and the contract's Model to an
 * injected YouZanModel, each kept once per activity scope.
 */
package com.us150804.youlife.youzan.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.youzan.mvp.contract.YouZanContract;
import com.us150804.youlife.youzan.mvp.model.YouZanModel;

import dagger.Module;
import dagger.Provides;

@Module
public class YouZanModule {
    private YouZanContract.View view;

    /**
     * The view given here is stored and returned unchanged by provideYouZanView.
     */
    public YouZanModule(YouZanContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    YouZanContract.View provideYouZanView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    YouZanContract.Model provideYouZanModel(YouZanModel model) {
        return model;
    }
}
