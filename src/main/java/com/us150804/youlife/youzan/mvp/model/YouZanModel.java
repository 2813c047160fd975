/*
 * Builds the two network requests behind the contract's Model, each through a Retrofit service
 * obtained from the repository manager, and returns them as Observables for the presenter to
 * subscribe to.
 */
package com.us150804.youlife.youzan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.youzan.mvp.contract.YouZanContract;
import com.us150804.youlife.youzan.mvp.model.api.YouZanService;
import com.us150804.youlife.youzan.mvp.model.entity.YouZanEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class YouZanModel extends BaseModel implements YouZanContract.Model {
    private static final String CLIENT_ID = "YOUR_YOUZAN_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_YOUZAN_CLIENT_SECRET";
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public YouZanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 登录用户的有赞登录信息（按用户 id）
     */
    @Override
    public Observable<OldBaseResponse<YouZanEntity>> youZanLogin() {
        Map<String, Object> map = new HashMap<>();
        // The user id is read from LoginInfoManager each time this method runs, so a later call
        // after a change of user sends the new id.
        map.put("userid", LoginInfoManager.INSTANCE.getUser_id());
        // The endpoint is passed as an argument, and HttpBodyUtils wraps the map together with the
        // method name youzan.login into the request body.
        return mRepositoryManager.obtainRetrofitService(YouZanService.class)
                .youZanLogin("http://api.example/api_entrance", HttpBodyUtils.getBodyRequestYouZan("youzan.login", map));
    }

    /**
     * 游客的有赞 token
     */
    @Override
    public Observable<OldBaseResponse<YouZanEntity>> initToken() {
        // Unlike youZanLogin, this request sends no user data, only the two client constants.
        return mRepositoryManager.obtainRetrofitService(YouZanService.class)
                .initToken("http://api.example/youzan/inittoken", CLIENT_ID, CLIENT_SECRET);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the references to Gson and the Application are
        // dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
