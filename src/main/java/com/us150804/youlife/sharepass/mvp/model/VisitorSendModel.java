/*
 * Supplies the traffic list for the VisitorSendContract model. myTrafficList obtains
 * SharePassService from the repository manager and posts to a fixed endpoint with the current
 * login token. Dagger fills mGson and mApplication after construction, and onDestroy clears them
 * again.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.sharepass.mvp.contract.VisitorSendContract;
import com.us150804.youlife.sharepass.mvp.model.api.SharePassService;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * @Description // 访客 发送 model
 */

@ActivityScope
public class VisitorSendModel extends BaseModel implements VisitorSendContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VisitorSendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    // 获取我的通行列表
    @Override
    public Observable<ListBaseResponse<List<MyTrafficList>>> myTrafficList(int type, final int page) {
        // The token is read on every call, so each request uses whatever LoginInfoManager holds at
        // that moment. softtype is always sent as 0, and type and page pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(SharePassService.class)
                .myTrafficList("https://api.sharepass.example/traffic/getusertraffic", LoginInfoManager.INSTANCE.getToken(), 0, type, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
