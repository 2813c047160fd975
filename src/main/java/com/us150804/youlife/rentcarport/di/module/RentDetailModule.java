/*
 * Dagger module for the rent-detail screen. It keeps the view passed to its constructor and
 * returns it as the contract View, and it binds the contract Model to a RentDetailModel that
 * Dagger builds and passes in. Both bindings are @ActivityScope.
 */
package com.us150804.youlife.rentcarport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;
import com.us150804.youlife.rentcarport.mvp.model.RentDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RentDetailModule {
    private RentDetailContract.View view;

    public RentDetailModule(RentDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RentDetailContract.View provideRentDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RentDetailContract.Model provideRentDetailModel(RentDetailModel model) {
        return model;
    }
}
