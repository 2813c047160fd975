/*
 * Holds the web view screen's model: the repository manager through BaseModel plus injected Gson
 * and Application references, which it drops when destroyed.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.webview.mvp.contract.USWebViewContract;

import javax.inject.Inject;

@ActivityScope
public class USWebViewModel extends BaseModel implements USWebViewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public USWebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base cleanup so the model no longer references the
        // Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
