/*
 * Supplies the login screen's single request, which asks whether a phone number is registered. It
 * fetches the LoginRegisterService proxy from the repository manager and returns the Observable
 * without subscribing to it.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.loginRegister.mvp.contract.LoginContract;
import com.us150804.youlife.loginRegister.mvp.model.api.LoginRegisterService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 登录
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> isRegisterPhone(String phone) {
        // ThirdBindingPhoneModel sends this same request with the same service method, so changing
        // the request's shape affects both.
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .isRegisterPhone("http://api.server.example/user/isregister", phone);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the Gson and Application references are cleared.
        // Neither is read anywhere in this class.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
