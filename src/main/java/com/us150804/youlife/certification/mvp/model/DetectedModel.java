/*
 * Activity-scoped model behind DetectedContract that passes the repository manager to BaseModel in
 * its constructor and receives Gson and Application as injected fields once constructed.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.certification.mvp.contract.DetectedContract;

import javax.inject.Inject;

@ActivityScope
public class DetectedModel extends BaseModel implements DetectedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DetectedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after BaseModel.onDestroy so the model no longer pins the Application; later
        // reads of either field return null.
        this.mGson = null;
        this.mApplication = null;
    }
}
