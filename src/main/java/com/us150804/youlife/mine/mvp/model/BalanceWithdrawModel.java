/*
 * Sends a balance cash-out request through MineService and returns the Retrofit Observable
 * unchanged for the caller to subscribe to. The injected Gson and Application are cleared in
 * onDestroy after the base teardown.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BalanceWithdrawModel extends BaseModel implements BalanceWithdrawContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BalanceWithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListMapBaseResponse> cashBalance(String token, int type, String balance) {
        // Token, type and balance are forwarded as given to a fixed URL. The amount stays a
        // String, and this method does no validation or formatting of it.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .cashBalance("http://gamapi.hostone.example/balance/cashbalance", token, type, balance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
