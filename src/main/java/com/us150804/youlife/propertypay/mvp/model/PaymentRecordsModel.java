/*
 * Fetches one page of payment receipts. It packs page and limit into a parameter map, builds a
 * request body from that map and the remote receipt-list method name, and sends it through the
 * Retrofit PropertyPayService obtained from the repository manager. The injected Gson and
 * Application are held until onDestroy clears them.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;
import com.us150804.youlife.propertypay.mvp.model.api.PropertyPayService;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsBeanList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PaymentRecordsModel extends BaseModel implements PaymentRecordsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PaymentRecordsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<PaymentRecordsBeanList>> queryChargeReceiptList(int page, int limit) {
        // A fresh map on each call keeps the parameters of overlapping requests apart; the int
        // arguments are boxed as Integer values.
        Map<String, Object> map=new HashMap<>();
        map.put("page",page);
        map.put("limit",limit);
        // The service is looked up on every call, and all the models here post to the same
        // entrance URL, so only the method name passed with the body tells this request apart.
        return mRepositoryManager
                .obtainRetrofitService(PropertyPayService.class)
                .queryChargeReceiptList("http://api.example/api_entrance", HttpBodyWGUtils.getBodyRequest("ChargePasqAppService.queryChargeReceiptList",map));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped, so they must not be
        // read after destroy.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
