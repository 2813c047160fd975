/*
 * Binds the owner screen's view and model for Dagger. The view comes from the constructor
 * argument, and the contract model is whatever HouseInfoOwnerModel instance the graph builds.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;
import com.us150804.youlife.mine.mvp.model.HouseInfoOwnerModel;

import dagger.Provides;

/**
 * Describe: 产权人
 */
@dagger.Module
public class HouseInfoOwnerModule {

    private HouseInfoOwnerContract.View view;

    /**
     * The view should be non-null, since the view factory throws when provideHouseInfoOwnerView
     * returns null.
     */
    public HouseInfoOwnerModule(HouseInfoOwnerContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    HouseInfoOwnerContract.View provideHouseInfoOwnerView() {
        return  this.view;
    }


    @ActivityScope
    @Provides
    HouseInfoOwnerContract.Model provideHouseInfoOwnerModel(HouseInfoOwnerModel model) {
        return model;
    }

}
