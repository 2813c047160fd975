/*
 * Fetches one water order's detail over Retrofit for the detail screen. getTakeWaterOrderDetail
 * puts the uuid into a parameter map and wraps it with HttpBodyUtils under a named method string.
 * It then posts the body through the OrderManagerService obtained from the repository manager and
 * returns the resulting observable unchanged, so threading and error handling fall to the caller.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;
import com.us150804.youlife.ordermanager.mvp.model.api.OrderManagerService;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TakeWaterOrderDetailModel extends BaseModel implements TakeWaterOrderDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TakeWaterOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse<TakeWaterOrder>> getTakeWaterOrderDetail(String uuid) {
        // A new map is built on each call, so separate requests never share parameters; its only
        // key is uuid, e.g. {uuid=<given id>}.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // Sends a fixed endpoint address together with the body; the method string chooses which
        // server operation reads the uuid, and the service is obtained from the repository manager
        // on each call.
        return mRepositoryManager.obtainRetrofitService(OrderManagerService.class)
                .getTakeWaterOrderDetail("http://property.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.queryApporderInfo", map));
    }
}
