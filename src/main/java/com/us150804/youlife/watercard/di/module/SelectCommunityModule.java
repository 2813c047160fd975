/*
 * Dagger module for SelectCommunityActivity: it provides the View captured by the constructor and
 * binds SelectCommunityContract.Model to SelectCommunityModel; both bindings carry activity scope.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;
import com.us150804.youlife.watercard.mvp.model.SelectCommunityModel;

import dagger.Provides;

@dagger.Module
public class SelectCommunityModule {

    private SelectCommunityContract.View view;

    /**
     * 建構SelectCommunityModule時,將SelectCommunityContract.View傳入
     */
    public SelectCommunityModule(SelectCommunityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectCommunityContract.View provideSelectCommunityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectCommunityContract.Model provideSelectCommunityModel(SelectCommunityModel model) {
        return model;
    }
}
