/*
 * Fetches one page of property bills. It packs page and limit into a parameter map and builds a
 * request body from it with the remote billings method name. It then posts that body through the
 * Retrofit PropertyPayService from the repository manager and returns the Observable of the
 * wrapped bill list. The injected Gson and Application are released in onDestroy.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;
import com.us150804.youlife.propertypay.mvp.model.api.PropertyPayService;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayBeanList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PropertyPayModel extends BaseModel implements PropertyPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PropertyPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<PropertyPayBeanList>> queryChargeBillings(int page, int limit) {
        // A fresh map per call keeps the parameters of overlapping requests apart; both ints are
        // boxed as Integer values.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);

        // All these models post to one entrance URL, so the method name given with the body is
        // what selects the billings query.
        return mRepositoryManager
                .obtainRetrofitService(PropertyPayService.class)
                .queryChargeBillings("http://api.example/api_entrance", HttpBodyWGUtils.getBodyRequest("ChargePasqAppService.queryChargeBillings", map));
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected fields are nulled, so they must not
        // be used after destroy.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
