/*
 * Model for the notice detail screen that makes one request through the repository manager's
 * Retrofit IndexService and returns that Observable to the caller; Gson and Application are
 * field-injected after construction.
 */
package com.us150804.youlife.newsnotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseCorrect;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NewsNoticeDetailModel extends BaseModel implements NewsNoticeDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewsNoticeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponseCorrect> indexIsCorrectionSet(String token, int type, int arealevel) {

        // The request address is passed explicitly as the first argument, with token, type and
        // arealevel forwarded unchanged.
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .indexIsCorrectionSet("http://api.service.example/carcorrection/iscorrectionset", token, type, arealevel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references so this activity-scoped model stops holding the
        // Application once the screen is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
