/*
 * Builds and sends the two share-list requests: each method puts its argument into a parameter
 * map, wraps it with HttpBodyUtils under a server method name and hands the body, with the API
 * entrance URL, to the WaterCardService taken from the repository manager. Gson and Application
 * are injected into fields after construction and cleared in onDestroy; neither request reads
 * them.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.CardShare;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CardShareListModel extends BaseModel implements CardShareListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CardShareListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<CardShare>>> getCardShareList(String cardUuid) {
        Map<String, Object> params = new HashMap<>();
        // HashMap accepts a null value, so a null card id reaches HttpBodyUtils unchecked.
        params.put("cardUuid", cardUuid);
        okhttp3.RequestBody requestBody = HttpBodyUtils.getBodyRequest("watercardrelation.appQueryList", params);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getCardShareList("http://property.example/api_entrance", requestBody);
    }

    @Override
    public Observable<OldBaseResponse> delCardShare(String uuid) {
        Map<String, Object> params = new HashMap<>();
        // Keyed as uuid, the id of one share record rather than of the card.
        params.put("uuid", uuid);
        okhttp3.RequestBody requestBody = HttpBodyUtils.getBodyRequest("watercardrelation.cancelShare", params);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).delCardShare("http://property.example/api_entrance", requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
