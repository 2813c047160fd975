/*
 * Activity-scoped model with two requests, both through the MineService obtained from the
 * repository manager: one fetches MyHouseData, the other sends a delete for a residence. Each
 * reads the login token from LoginInfoManager at call time rather than taking it from the caller.
 * Gson and Application are field-injected and cleared in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseData;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 我的房屋 model
 */
@ActivityScope
public class MyHouseModel extends BaseModel implements MyHouseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyHouseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MyHouseData>> getMyHouseList() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getMyHouseList("http://api.sample.example/resicert/getownercertresi295", LoginInfoManager.INSTANCE.getToken());
    }

    @Override
    public Observable<BaseResponse> deleteMyHouse(int residenceId, String friendToken) {
        // Calls the service's deleteMyHouseSharePeople with the current login token first, then
        // residenceId and friendToken exactly as passed; neither is checked here.
        return mRepositoryManager.obtainRetrofitService(MineService.class).deleteMyHouseSharePeople("http://api.sample.example/residence/deleteresidencepower294",
                LoginInfoManager.INSTANCE.getToken(), residenceId, friendToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy the model must not use either field, since both are null.
        mGson = null;
        mApplication = null;
    }
}
