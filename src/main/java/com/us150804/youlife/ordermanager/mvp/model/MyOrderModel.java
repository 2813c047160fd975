/*
 * Supplies the model for the order screen. It adds no data calls of its own and holds an injected
 * Gson and Application next to the repository manager it passes to the base class.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;

import javax.inject.Inject;

@ActivityScope
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references on destroy lets them go once the activity-scoped model
        // ends.
        this.mGson = null;
        this.mApplication = null;
    }
}
