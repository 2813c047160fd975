/*
 * Fetches splash advertising data over the network through the repository manager's Retrofit
 * service, and holds injected Gson and Application references that are cleared on destroy.
 */
package com.us150804.youlife.splash.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.splash.mvp.contract.SplashContract;
import com.us150804.youlife.splash.mvp.model.api.SplashService;
import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references so the scoped model no longer holds the Application after
        // teardown.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse<AdverEntity>> advertisement(String token) {
        // The token is the only request parameter; HttpBodyUtils wraps it with a method name into
        // the POST body, and the request goes to a fixed full address rather than a relative path.
        Map<String,Object>mHashMap=new HashMap<>();
        mHashMap.put("token",token);
        return mRepositoryManager
                .obtainRetrofitService(SplashService.class)
                .advertisement("https://api.example/op/app/advert", HttpBodyUtils.getBodyRequestSplash("pasqadvertisement.advertisement",mHashMap));
    }
}
