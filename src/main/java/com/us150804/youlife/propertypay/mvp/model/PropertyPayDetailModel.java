/*
 * Issues the network requests behind a bill's detail and payment flow: loading the bill, getting
 * payment info for a user and bill, and checking a payment's result. Each method builds its own
 * parameter map and passes it, with a remote method name, to HttpBodyWGUtils.getBodyRequest. It
 * then hands the resulting body to the Retrofit PropertyPayService from the repository manager,
 * always at the same entrance URL. The detail lookup names a ChargePasqAppService method, and both
 * payment calls name IPayService methods. Gson and Application stay injected until onDestroy.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;
import com.us150804.youlife.propertypay.mvp.model.api.PropertyPayService;
import com.us150804.youlife.propertypay.mvp.model.entity.PayInfoEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayDetailEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PropertyPayDetailModel extends BaseModel implements PropertyPayDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PropertyPayDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<PropertyPayDetailEntity>> queryChargeBillingDetail(long billingId) {
        // A new map per call keeps the parameters of concurrent requests separate; billingId is
        // boxed as a Long.
        Map<String, Object> map = new HashMap<>();
        map.put("billingId", billingId);
        return mRepositoryManager
                .obtainRetrofitService(PropertyPayService.class)
                .queryChargeBillingDetail("http://api.example/api_entrance", HttpBodyWGUtils.getBodyRequest("ChargePasqAppService.queryChargeBillingDetail", map));
    }

    @Override
    public Observable<OldBaseResponse<PayInfoEntity>> getPayInfo(String userId, long billingId) {
        // HashMap accepts null values, so a null userId is put into the body parameters rather
        // than rejected here.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("billingId", billingId);
        // Unlike the detail lookup, this names an IPayService method, yet it goes to the same
        // entrance URL.
        return mRepositoryManager
                .obtainRetrofitService(PropertyPayService.class)
                .getPayInfo("http://api.example/api_entrance", HttpBodyWGUtils.getBodyRequest("IPayService.getPayInfo", map));
    }

    /**
     * Uses the same two-key parameter layout as getPayInfo but a different remote method name, and
     * it returns a Boolean inside the response envelope.
     */
    @Override
    public Observable<OldBaseResponse<Boolean>> queryPayResult(String userId, long tradeNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("billingId", tradeNo);
        // The service is fetched again from the repository manager for each request instead of
        // being kept in a field.
        return mRepositoryManager
                .obtainRetrofitService(PropertyPayService.class)
                .queryPayResult("http://api.example/api_entrance", HttpBodyWGUtils.getBodyRequest("IPayService.queryPayResult", map));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected fields are cleared, so none of them may be
        // read after destroy.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
