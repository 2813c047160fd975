/*
 * Requests the secret code for entering the refuel page. It signs the logged-in phone number,
 * platform id, app key and current timestamp with MD5. It then sends those values and the
 * signature through the WebViewService obtained from the repository manager. The injected Gson and
 * Application are cleared on destroy.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;
import com.us150804.youlife.webview.mvp.model.api.WebViewService;
import com.us150804.youlife.webview.mvp.model.entity.TuanyouResponse;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class CZBWebViewModel extends BaseModel implements CZBWebViewContract.Model {
    /**
     * Both constants go into the request and into the signature, so each value is used for both
     * purposes.
     */
    private static final String PLATFORM_ID = "YOUR_CZB_PLATFORM_ID";
    private static final String APP_KEY = "YOUR_CZB_APP_KEY";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CZBWebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy both injected fields are null, so nothing may read them afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取进入加油页面的密钥（签名：md5(app_key + phone + platformId + timestamp)）
     */
    @Override
    public Observable<TuanyouResponse> getSecretCode() {
        String phone = LoginInfoManager.INSTANCE.getUser_phone();
        // The timestamp is in milliseconds, and this one string feeds both the signature and the
        // request, so the two always agree.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The concatenation order is key, phone, platform id, timestamp. The hex digest is
        // lowercased. A null phone is concatenated as the text "null".
        String sign = EncryptUtils.encryptMD5ToString(APP_KEY + phone + PLATFORM_ID + timestamp).toLowerCase();
        return mRepositoryManager.obtainRetrofitService(WebViewService.class)
                .getSecretCode("https://api.example/tuanyou/getsecretcode", PLATFORM_ID, phone, APP_KEY, timestamp, sign);
    }
}
