/*
 * Model for the verification status screen that holds only an injected Gson and Application and
 * makes no requests of its own; onDestroy drops both references.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.certification.mvp.contract.ARCertifictStateContract;

import javax.inject.Inject;

/**
 * Describe:实名状态
 */
@ActivityScope
public class ARCertifictStateModel extends BaseModel implements ARCertifictStateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ARCertifictStateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base cleanup so the destroyed model no longer
        // holds them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
