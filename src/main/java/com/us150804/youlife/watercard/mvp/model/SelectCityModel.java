/*
 * Fetches the city list grouped by letter: getCitys wraps an empty parameter map with
 * HttpBodyUtils under the city query method and posts it to the API entrance through
 * WaterCardService, and the response arrives as letter sections of City lists. Gson and
 * Application are injected fields that onDestroy nulls after the base cleanup.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.City;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectCityModel extends BaseModel implements SelectCityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse<List<LetterSection<List<City>>>>> getCitys() {
        // The map stays empty, so this method passes no filter.
        Map<String, Object> params = new HashMap<>();
        // The method name string selects the server operation; the URL passed alongside is the
        // same entrance the other models use.
        okhttp3.RequestBody requestBody = HttpBodyUtils.getBodyRequest("deviceinfo.queryCityEntity", params);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getCitys("http://property.example/api_entrance", requestBody);
    }
}
