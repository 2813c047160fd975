/*
 * Loads pages of water orders over Retrofit for the list screen. getTakeWaterOrderList packs page
 * and limit into a parameter map, wraps it with HttpBodyUtils under a named method string, and
 * returns the service's observable as is, so threading and error handling fall to the caller.
 * onDestroy releases the injected references after the base cleanup.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.PageResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.api.OrderManagerService;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TakeWaterOrderModel extends BaseModel implements TakeWaterOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TakeWaterOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse<PageResponse<List<TakeWaterOrder>>>> getTakeWaterOrderList(int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        // Both values are stored as boxed Integers and sent without adjustment; for example, page
        // 2 with limit 10 gives {page=2, limit=10}, so the page numbering base is whatever callers
        // pass.
        map.put("page", page);
        map.put("limit", limit);
        // Sends a fixed endpoint address along with the wrapped body; the method string selects
        // the paged list operation on the server.
        return mRepositoryManager.obtainRetrofitService(OrderManagerService.class)
                .getTakeWaterOrderList("http://property.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.appOrderListPage", map));
    }
}
