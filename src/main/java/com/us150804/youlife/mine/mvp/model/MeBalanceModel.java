/*
 * Activity-scoped balance model whose three methods each obtain MineService from the repository
 * manager and return its Observable for a fixed endpoint. They cover the balance list, the list of
 * bound third-party accounts, and adding a third-party binding. The caller supplies the token for
 * every request. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 余额 model
 */
@ActivityScope
public class MeBalanceModel extends BaseModel implements MeBalanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MeBalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListBaseResponse<List<MeBalanceListEntity>>> getBalanceList(String token, int type) {
        // token and type are forwarded unchanged; this layer checks neither, so an empty token or
        // any int type reaches the service call as given.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getBalanceList("http://gamapi.sample.example/balance/getbalancelist", token, type);
    }

    @Override
    public Observable<ListBaseResponse<List<ThirdBindListEntity>>> getBindList(String token) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getBindList("http://gamapi.sample.example/bindinguser/getbindinglist", token);
    }

    @Override
    public Observable<BaseResponse> addThirdBind(String token, String openId, String nickname, String headImgUrl, int sex, String realname, int type, String areaCounty) {
        // All eight user fields pass through as given, in the order the MineService method
        // declares them after the URL.
        return mRepositoryManager.obtainRetrofitService(MineService.class).addThirdBind("http://gamapi.sample.example/bindinguser/addthird", token, openId, nickname, headImgUrl, sex, realname, type, areaCounty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
