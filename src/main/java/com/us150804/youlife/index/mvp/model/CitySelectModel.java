/*
 * Serves the city picker with two lookups through IndexService: the city list from the property
 * entrance, and a geocoding query for an address. Neither request reads the injected Gson or
 * Application, which are cleared in onDestroy.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CitySelectModel extends BaseModel implements CitySelectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CitySelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown both fields are null, so they must not be read after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends an empty parameter map under the deviceinfo.queryCityEntity operation. It uses
     * getBodyRequest rather than the getBodyRequestHouse variant used by the car models.
     */
    @Override
    public Observable<OldBaseResponse<List<CityListEntity>>> getCityList() {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getCityList("http://property.example/api_entrance", HttpBodyUtils.getBodyRequest("deviceinfo.queryCityEntity", new HashMap<String, Object>()));
    }

    /**
     * Passes address and key unchanged to the external geocoding endpoint. The key comes from the
     * caller and is not read from anywhere here.
     */
    @Override
    public Observable<AMapGeoResponse<List<AMapCityInfoEntity>>> getAMapLocationInfo(String address, String key) {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getAMapLocationInfo("https://restapi.amap.com/v3/geocode/geo", address, key);
    }
}
