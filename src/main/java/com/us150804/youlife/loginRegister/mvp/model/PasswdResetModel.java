/*
 * Carries the password reset requests. changePasswd sends a phone number, a new password, a
 * verification code and a reset flag. settingPasswd sends the old and new passwords. Both go
 * through the LoginRegisterService proxy from the repository manager, each with its own full URL,
 * and the Observable is returned without subscribing.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;
import com.us150804.youlife.loginRegister.mvp.model.api.LoginRegisterService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 重置密码请求
 */
@ActivityScope
public class PasswdResetModel extends BaseModel implements PasswdResetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PasswdResetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> changePasswd(String userPhone, String pwd, String code, int isResetPwd) {
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .changePasswd("http://api.server.example/user/findpassword", userPhone, pwd, code, isResetPwd);
    }

    @Override
    public Observable<OldBaseResponse> settingPasswd(String oldPassword, String newPassword) {
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .settingPasswd("http://api.server.example/user/changepassword", oldPassword, newPassword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
