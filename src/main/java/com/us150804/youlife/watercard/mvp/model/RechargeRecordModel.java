/*
 * Fetches recharge order records through WaterCardService: getRechargeRecord sends an empty
 * parameter map, wrapped by HttpBodyUtils under the store-order query method, to the API entrance.
 * Gson and Application are injected after construction and cleared in onDestroy; the fetch reads
 * neither.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeRecord;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RechargeRecordModel extends BaseModel implements RechargeRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RechargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<RechargeRecord>>> getRechargeRecord() {
        // No parameters are added, so this method passes no card or user to the request.
        Map<String, Object> params = new HashMap<>();
        okhttp3.RequestBody requestBody = HttpBodyUtils.getBodyRequest("storeordermanager.queryStoreOrderInfo", params);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getRechargeRecord("http://property.example/api_entrance", requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
