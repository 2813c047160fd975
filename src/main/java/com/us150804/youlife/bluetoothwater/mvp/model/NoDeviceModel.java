/*
 * Model for the no-device screen. It sends no requests. It only holds a Gson and an Application,
 * which are set after construction and cleared by onDestroy.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;

import javax.inject.Inject;

@ActivityScope
public class NoDeviceModel extends BaseModel implements NoDeviceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoDeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops the injected references so the destroyed model no
     * longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
