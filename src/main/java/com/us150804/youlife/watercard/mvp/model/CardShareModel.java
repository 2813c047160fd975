/*
 * Sends the request that shares a water card with another person: addCardShare puts the card id,
 * the sub-card owner and phone into a map, wraps it with HttpBodyUtils under the save method name
 * and posts it through WaterCardService from the repository manager. Gson and Application are
 * injected fields cleared in onDestroy and unused by the request.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.CardShareContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CardShareModel extends BaseModel implements CardShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CardShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> addCardShare(String cardUuid, String subCardOwner, String subCardPhone) {
        Map<String, Object> params = new HashMap<>();
        // None of the three values is checked, so nulls or empty strings reach the request builder
        // unchanged.
        params.put("cardUuid", cardUuid);
        params.put("subCardOwner", subCardOwner);
        params.put("subCardPhone", subCardPhone);
        okhttp3.RequestBody requestBody = HttpBodyUtils.getBodyRequest("watercardrelation.save", params);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).addCardShare("http://property.example/api_entrance", requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
