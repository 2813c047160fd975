/*
 * Provides the personal-page request for balance and points. It obtains the IndexService Retrofit
 * interface from the repository manager and returns the call's Observable without subscribing or
 * transforming it. The injected Gson and Application are not read by the request and are set to
 * null in onDestroy.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MineMainFragmentModel extends BaseModel implements MineMainFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineMainFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the base cleanup, then drops both injected references; after this they are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取余额和积分
     */
    @Override
    public Observable<OldBaseResponse<BalanceIntegralEntity>> getBalanceIntegral(String userToken, int softType, String token) {
        // Two separate tokens go to the service: userToken first, then token after softType.
        // Callers must pass them in that order, since both are plain strings and a swap would not
        // be caught when compiling.
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getBalanceIntegral("http://wallet.homeapp.example/balance/getbalance", userToken, softType, token);
    }
}
