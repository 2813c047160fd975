/*
 * Serves the external-account phone binding screen with two requests. One asks whether a phone is
 * registered, and the other asks whether a phone is already bound for a given login flag. Each
 * fetches the LoginRegisterService proxy from the repository manager and returns its Observable
 * without subscribing.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;
import com.us150804.youlife.loginRegister.mvp.model.api.LoginRegisterService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 第三方登录绑定手机号
 */
@ActivityScope
public class ThirdBindingPhoneModel extends BaseModel implements ThirdBindingPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThirdBindingPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> isRegisterPhone(String phone) {
        // This is the same request, with the same endpoint and argument, as
        // LoginModel.isRegisterPhone.
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .isRegisterPhone("http://api.server.example/user/isregister", phone);
    }

    @Override
    public Observable<OldBaseResponse> checkPhoneBinding(String phone, int loginFlag) {
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .checkPhoneBinding("http://api.server.example/user/isbinding", phone, loginFlag);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the Gson and Application references, which are
        // never read in this class, are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
