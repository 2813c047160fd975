/*
 * Backs the bulletin detail screen with a model that holds the repository manager and an injected
 * Gson and Application. It releases Gson and Application when destroyed and has no data methods of
 * its own.
 */
package com.us150804.youlife.bulletin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 公告详情
 * </pre>
 */
@ActivityScope
public class BulletinDetailModel extends BaseModel implements BulletinDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BulletinDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the model keeps no reference; any later use of these
        // fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
