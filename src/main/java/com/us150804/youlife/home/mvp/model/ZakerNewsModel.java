/*
 * Activity-scoped model that loads a user's subscribed news channels. getUserChannelList asks the
 * repository manager for HomeService and passes the endpoint address and user id straight through.
 * The response keeps the UserNewsChannelResponse type, not a list wrapper. Gson and Application
 * are injected after construction and dropped in onDestroy.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;
import com.us150804.youlife.home.mvp.model.api.HomeService;
import com.us150804.youlife.home.mvp.model.entity.UserNewsChannelResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ZakerNewsModel extends BaseModel implements ZakerNewsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZakerNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取用户-新闻订阅列表
     */
    @Override
    public Observable<UserNewsChannelResponse> getUserChannelList(String userId) {
        // userId is forwarded without validation; a null or empty id reaches the service call
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getUserChannelList("http://api.app-host.example/newszaker/getuserchannellist2",
                        userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done after the base teardown so the model stops holding the injected objects; later
        // access finds null.
        this.mGson = null;
        this.mApplication = null;
    }
}
