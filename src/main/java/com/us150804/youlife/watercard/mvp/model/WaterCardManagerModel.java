/*
 * Retrieves the current user's water cards from the remote API. getWaterCard wraps an empty
 * parameter map via HttpBodyUtils under the method name "watercarduserinfo.list" and posts it
 * through WaterCardService, which is obtained from the repository manager. The injected fields are
 * released in onDestroy.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.WaterCardManagerContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WaterCardManagerModel extends BaseModel implements WaterCardManagerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WaterCardManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<WaterCard>>> getWaterCard() {
        // The map stays empty, so the request identifies what it wants only by the method name and
        // carries no parameters.
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getWaterCard("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("watercarduserinfo.list", map));

    }

    /**
     * The injected fields are nulled after the base cleanup, so any later use of them on this
     * instance would throw a NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
