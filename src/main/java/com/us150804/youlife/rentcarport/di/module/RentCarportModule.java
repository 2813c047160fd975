/*
 * Dagger module for the rent-carport screen. It keeps the view passed to its constructor and
 * returns it as the contract View, and it binds the contract Model to a RentCarportModel that
 * Dagger builds and passes in. Both bindings are @ActivityScope.
 */
package com.us150804.youlife.rentcarport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;
import com.us150804.youlife.rentcarport.mvp.model.RentCarportModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RentCarportModule {
    private RentCarportContract.View view;

    public RentCarportModule(RentCarportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RentCarportContract.View provideRentCarportView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RentCarportContract.Model provideRentCarportModel(RentCarportModel model) {
        return model;
    }
}
