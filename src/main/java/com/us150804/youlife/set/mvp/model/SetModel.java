/*
 * Settings model that obtains a Retrofit service from the repository manager and returns that
 * service's password-check call as an Observable. Gson and Application are filled into fields
 * after construction and released in onDestroy.
 */
package com.us150804.youlife.set.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.loginRegister.mvp.model.api.LoginRegisterService;
import com.us150804.youlife.set.mvp.contract.SetContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 设置
 */
@ActivityScope
public class SetModel extends BaseModel implements SetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> logoutCheckPwd(String token) {
        // No scheduler is applied here, so the caller picks threads when it subscribes; the token
        // is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .logoutCheckPwd("http://api.server.example/user/checkpassword", token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
