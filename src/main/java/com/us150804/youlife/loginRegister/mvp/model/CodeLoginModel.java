/*
 * Performs the code-login network requests. Each method fetches the LoginRegisterService Retrofit
 * proxy from the repository manager, then passes a full request URL along with its arguments,
 * unchanged. The resulting Observable is returned as is, and this class never subscribes to it.
 * The injected Gson and Application are never read by these methods; onDestroy clears them.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;
import com.us150804.youlife.loginRegister.mvp.model.api.LoginRegisterService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 验证码登录
 */
@ActivityScope
public class CodeLoginModel extends BaseModel implements CodeLoginContract.Model {
    /**
     * This is set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> sendVerifiCode(String phone, int codetype, int idWay) {
        // The service proxy is looked up on every call rather than cached. Because the URL is
        // supplied per request, this call and the external-account send reach different endpoints.
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .sendVerifiCode("http://api.server.example/user/sendverificode", phone, codetype, idWay);
    }

    @Override
    public Observable<OldBaseResponse> thirdBindingSendVerifiCode(String telephone, int codetype, String openId,
                                                               int type, int idWay, String authoriztionNo) {
        // Works like sendVerifiCode but also forwards openId, type and authoriztionNo, in exactly
        // the contract's order.
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .thirdBindingSendVerifiCode("http://api.server.example/user/newsendverificode",
                        telephone, codetype, openId, type, idWay, authoriztionNo);
    }

    @Override
    public Observable<OldBaseResponse> checkVerifiCode(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .checkVerifiCode("http://api.server.example/user/checkverificode", phone, code);
    }

    @Override
    public Observable<OldBaseResponse> thirdBinding(String openID, String unionID, String nickname, String headImgUrl,
                                             int sex, String mobile, int loginFlag, String loginPwd, String verifyCode) {
        // The nine values are passed by position, and several of them are Strings. A swap between
        // openID, unionID, nickname or loginPwd would still compile, so the order must match the
        // service method exactly.
        return mRepositoryManager.obtainRetrofitService(LoginRegisterService.class)
                .thirdBinding("http://game.server.example/bindinguser/newaddthird", openID, unionID, nickname,
                        headImgUrl, sex, mobile, loginFlag, loginPwd, verifyCode);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first. After that, the Gson and Application references are
        // dropped so the activity-scoped model no longer holds them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
