/*
 * Asks the remote API for the water-card records of one community. getWaterCardCommunity puts the
 * community id into a map, wraps it via HttpBodyUtils with the method name
 * "deviceinfo.queryCardInfoForApp", and posts it through the WaterCardService obtained from the
 * repository manager. The injected Gson and Application fields are released in onDestroy.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectWaterCardModel extends BaseModel implements SelectWaterCardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectWaterCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<WaterCardCommunity>>> getWaterCardCommunity(String communityId) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the city filter in SelectCommunityModel, the id is put into the map without a
        // check, so a null or empty value still produces a communityId entry.
        map.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getWaterCardCommunity("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("deviceinfo.queryCardInfoForApp", map));
    }

    /**
     * The base cleanup runs first, and then the injected fields are set to null so this model no
     * longer holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
