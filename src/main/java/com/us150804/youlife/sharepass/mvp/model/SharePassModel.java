/*
 * Share-pass Model that turns each contract request into one call on the SharePassService Retrofit
 * interface, obtained from the repository manager. Every call passes a fixed endpoint URL, the
 * login token read from LoginInfoManager at that moment and the literal 0, followed by any caller
 * arguments. The Observable from the service is returned untouched, so subscribing, threading and
 * error handling are left to the caller.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;
import com.us150804.youlife.sharepass.mvp.model.api.SharePassService;
import com.us150804.youlife.sharepass.mvp.model.entity.AddTrafficResult;
import com.us150804.youlife.sharepass.mvp.model.entity.MyHouse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SharePassModel extends BaseModel implements SharePassContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SharePassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected Gson and Application after BaseModel's cleanup. Any use of them after
     * onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ListBaseResponse> getMyCarSpaceList() {
        // The token is read on every call rather than stored, so each request carries whatever
        // token LoginInfoManager holds at that moment.
        return mRepositoryManager.obtainRetrofitService(SharePassService.class)
                .getMyCarSpaceList("https://api.visitorpass.example/parkingarea/getownerparkingarea", LoginInfoManager.INSTANCE.getToken(), 0);
    }

    @Override
    public Observable<ListBaseResponse<List<MyHouse>>> getMyHouseList() {
        return mRepositoryManager.obtainRetrofitService(SharePassService.class).getMyHouseList("https://api.visitorpass.example/residence/getuserresidence", LoginInfoManager.INSTANCE.getToken(), 0);
    }

    /**
     * The seven strings are forwarded in the same order after the three fixed values, with no
     * checks or changes. Swapping two of them here changes what the service receives.
     */
    @Override
    public Observable<AddTrafficResult> addTraffic(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        return mRepositoryManager.obtainRetrofitService(SharePassService.class).addTraffic("https://api.visitorpass.example/traffic/addtraffic", LoginInfoManager.INSTANCE.getToken(), 0, arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    }
}
