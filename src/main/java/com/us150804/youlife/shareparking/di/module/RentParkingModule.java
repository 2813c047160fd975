/*
 * Supplies the rent-parking view and model to an activity-scoped graph. The view is the instance
 * passed to the constructor. The model is whatever RentParkingModel the graph builds, handed out
 * under the contract interface.
 */
package com.us150804.youlife.shareparking.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;
import com.us150804.youlife.shareparking.mvp.model.RentParkingModel;

import dagger.Module;
import dagger.Provides;

/**
 * des: 租用
 */
@Module
public class RentParkingModule {
    /**
     * Kept for the module's lifetime and returned unchanged. A null passed in here makes the view
     * factory's non-null check throw.
     */
    private RentParkingContract.View view;

    /**
     * 构建RentParkingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RentParkingModule(RentParkingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RentParkingContract.View provideRentParkingView() {
        return this.view;
    }

    /**
     * Binds the contract to the concrete RentParkingModel, so consumers depend only on
     * RentParkingContract.Model.
     */
    @ActivityScope
    @Provides
    RentParkingContract.Model provideRentParkingModel(RentParkingModel model) {
        return model;
    }
}
