/*
 * Model for the face detection screen that holds only an injected Gson and Application and makes
 * no requests; onDestroy drops both.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;

import javax.inject.Inject;

@ActivityScope
public class ARFaceDetectionModel extends BaseModel implements ARFaceDetectionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ARFaceDetectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class has done its own cleanup.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
