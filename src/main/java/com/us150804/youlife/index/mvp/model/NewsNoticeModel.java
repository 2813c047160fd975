/*
 * Loads the user's notice list for the news-notice contract by passing a fixed absolute URL and
 * the token to IndexService, which it gets from the repository manager. The Observable comes back
 * unsubscribed, so the caller controls when the request runs. Gson and Application are injected
 * into fields and cleared in onDestroy.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class NewsNoticeModel extends BaseModel implements NewsNoticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewsNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<NewsNoticeListEntity>>> getNewsNoticeList(String token) {
        // This is the same service method, URL and argument as in NewsModel, so both models return
        // the same result type for the same token.
        Observable<OldBaseResponse<List<NewsNoticeListEntity>>> obs = mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getNewsNoticeList("http://api.community.example/usernotice/newgetusernoticecount", token);
        return obs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy(), so the base class teardown runs while both
        // fields are still set.
        this.mGson = null;
        this.mApplication = null;
    }


}
