/*
 * Serves the community picker with three lookups through IndexService: a community search, a
 * geocoding query and the city list. The city list and geocoding calls send the same requests as
 * CitySelectModel, so both pickers get matching data for those. Results come back as Observables
 * for the presenter to subscribe to.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * Model 层，用于查询小区，查询定位服务，查询城市列表
 */
@ActivityScope
public class CommunitySelectModel extends BaseModel implements CommunitySelectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommunitySelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes city code, query text and user id as separate arguments to the search endpoint. The
     * reply wraps a single CommunityListEntity rather than a list.
     */
    @Override
    public Observable<OldBaseResponse<CommunityListEntity>> getCommunityList(String cityCode, String queryStr, String userId) {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getCommunityList("http://api.example/community/getnewsearchcommunity", cityCode, queryStr, userId);
    }

    /**
     * The caller must supply the geocoding key together with the address. Both go out unchanged.
     */
    @Override
    public Observable<AMapGeoResponse<List<AMapCityInfoEntity>>> getAMapLocationInfo(String address, String key) {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getAMapLocationInfo("https://restapi.amap.com/v3/geocode/geo", address, key);
    }

    /**
     * Same empty-map queryCityEntity request, built with getBodyRequest, as the city picker's
     * list.
     */
    @Override
    public Observable<OldBaseResponse<List<CityListEntity>>> getCityList() {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getCityList("http://property.example/api_entrance", HttpBodyUtils.getBodyRequest("deviceinfo.queryCityEntity", new HashMap<String, Object>()));
    }

    /**
     * Clears both injected fields after the base teardown, so any read after destruction sees
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
