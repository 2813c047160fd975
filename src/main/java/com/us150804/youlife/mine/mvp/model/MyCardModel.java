/*
 * Activity-scoped model that makes no requests of its own. It only receives the repository manager
 * through its constructor and Gson and Application by field injection, and drops the two fields in
 * onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.mine.mvp.contract.MyCardContract;

import javax.inject.Inject;

@ActivityScope
public class MyCardModel extends BaseModel implements MyCardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
