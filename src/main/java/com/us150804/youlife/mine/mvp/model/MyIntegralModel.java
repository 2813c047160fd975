/*
 * Requests a user's balance-integral record over Retrofit. getBalanceIntegral obtains the
 * IndexService proxy from the repository manager that BaseModel holds and calls it with a fixed
 * endpoint, the current login token, the constant 0 and the given user id. The returned Observable
 * sends nothing until something subscribes. onDestroy runs the base cleanup first and then clears
 * the two injected fields.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;
import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyIntegralModel extends BaseModel implements MyIntegralContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyIntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<BalanceIntegralEntity>> getBalanceIntegral(String userId) {
        // The token is read on each call, so a re-login is reflected in the next request without
        // rebuilding the model.
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getBalanceIntegral("http://gamapi.service.example/balance/getbalance",
                        LoginInfoManager.INSTANCE.getToken(), 0,
                        userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
