/*
 * Model for the second face-certification step. It makes no requests; it only receives the
 * repository manager, Gson and Application, and clears the last two on destroy.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;

import javax.inject.Inject;

@ActivityScope
public class CertificationFaceNextModel extends BaseModel implements CertificationFaceNextContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationFaceNextModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the references after the base cleanup; later reads of these fields see null.
        this.mGson = null;
        this.mApplication = null;
    }
}
