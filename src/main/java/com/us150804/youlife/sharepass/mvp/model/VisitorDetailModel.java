/*
 * Model for the pass detail screen with two requests, both made through SharePassService from the
 * repository manager. Each request sends a fixed endpoint URL, the current login token, the
 * literal 0 and the pass id. The Observable is returned unchanged for the caller to subscribe to.
 * onDestroy clears the injected Gson and Application.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;
import com.us150804.youlife.sharepass.mvp.model.api.SharePassService;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VisitorDetailModel extends BaseModel implements VisitorDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VisitorDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MapBaseResponse<MyTrafficDetail>> getTrafficInfo(String trafficId) {
        // The id is forwarded as given, with no null or empty check, and the service returns the
        // detail wrapped in a MapBaseResponse.
        return mRepositoryManager.obtainRetrofitService(SharePassService.class)
                .getTrafficInfo("https://api.visitorpass.example/traffic/getusertrafficinfo", LoginInfoManager.INSTANCE.getToken(), 0, trafficId);
    }

    @Override
    public Observable<BaseResponse> removeTraffic(String trafficId) {
        // Uses the same id handling as getTrafficInfo but calls a different endpoint. The answer
        // is only a BaseResponse, with no pass data.
        return mRepositoryManager.obtainRetrofitService(SharePassService.class)
                .removeTraffic("https://api.visitorpass.example/traffic/removetraffic", LoginInfoManager.INSTANCE.getToken(), 0, trafficId);
    }

    /**
     * After BaseModel's cleanup, mGson and mApplication are nulled, so later access through this
     * model finds null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
