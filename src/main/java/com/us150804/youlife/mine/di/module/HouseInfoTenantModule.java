/*
 * Binds the tenant screen's view and model for Dagger. The view is the one given to the
 * constructor, and the contract model resolves to the HouseInfoTenantModel instance the graph
 * builds.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;
import com.us150804.youlife.mine.mvp.model.HouseInfoTenantModel;

import dagger.Provides;

/**
 * Describe: 承租人
 */
@dagger.Module
public class HouseInfoTenantModule {

    private HouseInfoTenantContract.View view;

    /**
     * Needs a non-null view, because the tenant view factory throws on null.
     */
    public HouseInfoTenantModule(HouseInfoTenantContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    HouseInfoTenantContract.View provideHouseInfoTenantView() {
        return  this.view;
    }


    @ActivityScope
    @Provides
    HouseInfoTenantContract.Model provideHouseInfoTenantModel(HouseInfoTenantModel model) {
        return model;
    }

}
