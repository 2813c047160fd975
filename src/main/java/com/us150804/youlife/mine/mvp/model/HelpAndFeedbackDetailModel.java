/*
 * A model with no request methods of its own. It passes the repository manager to BaseModel,
 * receives Gson and Application by field injection after construction, and drops both in
 * onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;

import javax.inject.Inject;

@ActivityScope
public class HelpAndFeedbackDetailModel extends BaseModel implements HelpAndFeedbackDetailContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HelpAndFeedbackDetailModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing these after the base cleanup leaves both fields null, so nothing may read them
        // once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
