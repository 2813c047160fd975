/*
 * Activity-scoped model that saves a user's chosen news channels. saveChannels gets HomeService
 * from the repository manager and sends the endpoint address, user id and channel string as given,
 * returning a BaseResponse Observable. Gson and Application are injected into fields after
 * construction and set to null in onDestroy.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;
import com.us150804.youlife.home.mvp.model.api.HomeService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ZakerUserChannelModel extends BaseModel implements ZakerUserChannelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZakerUserChannelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 保存用户收藏的频道
     */
    @Override
    public Observable<BaseResponse> saveChannels(String userId, String myChannelId) {
        // myChannelId travels as one string; any joining of several channel ids into it must be
        // done by the caller before this point.
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .saveChannels("http://api.app-host.example/newszaker/savechannels",
                        userId, myChannelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected fields after the base teardown; nothing here may use them
        // afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
