/*
 * Provides the main screen's network requests. Each method obtains the IndexService Retrofit
 * interface from the repository manager and returns the call's Observable unsubscribed, passing a
 * fixed endpoint URL plus the caller's arguments. Responses are not transformed or cached here.
 * Gson and Application are injected after construction and cleared in onDestroy, and no request
 * method reads them.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.contract.MainContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.AppMsgSetEntity;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseMsg;
import com.us150804.youlife.index.mvp.model.entity.SignSetEntity;
import com.us150804.youlife.index.mvp.model.entity.UserGamSyncEntity;
import com.us150804.youlife.index.mvp.model.entity.UserNoticeEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity scope shares one instance across the activity's injection graph.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Clears the injected references after the base cleanup; any later read of them sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取用户签到设置
     */
    @Override
    public Observable<OldBaseResponse<SignSetEntity>> getUserSignSet(String UserToken, int softType) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getUserSignSet("http://api.homeapp.example/signset/getusersignset", UserToken, softType);
    }

    /**
     * 获得用户同步信息
     */
    @Override
    public Observable<BaseResponseMsg<List<UserGamSyncEntity>>> getUserGamSync(String UserToken, int softType) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getUserGamSync("http://api.homeapp.example/gamsync/getusergamsync", UserToken, softType);
    }

    /**
     * 获取个人消息通知条数
     */
    @Override
    public Observable<OldBaseResponse<List<UserNoticeEntity>>> getUserNoticeCount(String userToken, int softType, String types) {
        // The two values are concatenated with no separator: softType 1 with types "a,b" logs as
        // softtype=1types=a,b.
        Timber.i("获得个人通知%s", "softtype=" + softType + "types=" + types);
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getUserNoticeCount("http://api.homeapp.example/usernotice/getusernoticecount", userToken, softType, types);
    }

    /**
     * 获得应用消息设置
     */
    @Override
    public Observable<OldBaseResponse<AppMsgSetEntity>> getAppMsgSet(String userToken, int softType) {
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getAppMsgSet("http://api.homeapp.example/appmsgset/getappmsgset", userToken, softType);
    }

    /**
     * 获取免登录信息
     */
    @Override
    public Observable<OldBaseResponse> getFreeLoginInfo() {
        // Only the endpoint URL is passed from here. The raw OldBaseResponse leaves the payload
        // untyped, so subscribers must cast or parse it themselves.
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getFreeLoginInfo("http://api.homeapp.example/user/newlogins");
    }
}
