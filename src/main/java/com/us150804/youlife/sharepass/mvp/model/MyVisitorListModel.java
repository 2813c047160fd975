/*
 * Model for the visitor list screen with no requests of its own. It holds only the injected Gson
 * and Application plus the repository manager passed to BaseModel.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;

import javax.inject.Inject;

@ActivityScope
public class MyVisitorListModel extends BaseModel implements MyVisitorListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyVisitorListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the two injected references after BaseModel's own cleanup, so a destroyed model no
     * longer keeps them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
