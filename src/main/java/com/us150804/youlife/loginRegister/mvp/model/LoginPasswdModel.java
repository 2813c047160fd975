/*
 * Acts as the password-login model. It declares no requests of its own, and holds an injected Gson
 * and Application that onDestroy clears after the parent teardown.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;

import javax.inject.Inject;

/**
 * 密码登录
 */
@ActivityScope
public class LoginPasswdModel extends BaseModel implements LoginPasswdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager is still passed to BaseModel, even though this class issues no
     * requests itself.
     */
    @Inject
    public LoginPasswdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
