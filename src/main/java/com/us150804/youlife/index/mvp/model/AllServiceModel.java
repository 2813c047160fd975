/*
 * Model for the all-services screen that adds no requests of its own. It holds the repository
 * manager passed to its constructor, plus an injected Gson and Application.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.index.mvp.contract.AllServiceContract;

import javax.inject.Inject;

@ActivityScope
public class AllServiceModel extends BaseModel implements AllServiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown both injected fields are set to null, so nothing may read them once
     * the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
