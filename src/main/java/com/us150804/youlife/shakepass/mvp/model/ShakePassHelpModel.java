/*
 * Implements ShakePassHelpContract.Model without making any requests. It takes the repository
 * manager through its constructor and receives Gson and the Application by field injection.
 * onDestroy calls the base cleanup first and then drops both field references.
 */
package com.us150804.youlife.shakepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;

import javax.inject.Inject;

@ActivityScope
public class ShakePassHelpModel extends BaseModel implements ShakePassHelpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShakePassHelpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
