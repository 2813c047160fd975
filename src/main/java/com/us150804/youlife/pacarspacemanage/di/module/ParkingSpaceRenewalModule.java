/*
 * Dagger module that supplies the parking-space renewal contract's View and Model under
 * ActivityScope. The View is the instance passed to the constructor. The Model is whatever
 * ParkingSpaceRenewalModel Dagger constructs, exposed as the contract interface.
 */
package com.us150804.youlife.pacarspacemanage.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.pacarspacemanage.mvp.contract.ParkingSpaceRenewalContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.ParkingSpaceRenewalModel;

import dagger.Provides;

@dagger.Module
public class ParkingSpaceRenewalModule {
    private ParkingSpaceRenewalContract.View view;

    /**
     * 构建ParkingSpaceRenewalModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter的构建
     */
    public ParkingSpaceRenewalModule(ParkingSpaceRenewalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ParkingSpaceRenewalContract.View provideParkingSpaceRenewalView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ParkingSpaceRenewalContract.Model provideParkingSpaceRenewalModel(ParkingSpaceRenewalModel model) {
        // The concrete model is returned unchanged, so dependents see only
        // ParkingSpaceRenewalContract.Model.
        return model;
    }
}
