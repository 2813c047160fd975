/*
 * Binds the integral list screen's view and model for Dagger. It returns the constructor's view
 * and passes the graph-built IntegralListModel through as the contract model.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.IntegralListContract;
import com.us150804.youlife.mine.mvp.model.IntegralListModel;

import dagger.Provides;

@dagger.Module
public class IntegralListModule {

    private IntegralListContract.View view;

    public IntegralListModule(IntegralListContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    IntegralListContract.View provideIntegralListView() {
        return  this.view;
    }


    /**
     * Returns its argument, so the model binding is the concrete instance itself.
     */
    @ActivityScope
    @Provides
    IntegralListContract.Model provideIntegralListModel(IntegralListModel model) {
        return model;
    }

}
