/*
 * Fetches the communities of a city from the remote API, grouped into letter sections.
 * getCommunitys builds a parameter map, wraps it through HttpBodyUtils under the method name
 * "deviceinfo.queryCommunityByCity", and sends it with the WaterCardService Retrofit interface
 * obtained from the inherited repository manager. The mGson and mApplication fields are injected
 * after construction and cleared again in onDestroy.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.Community;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectCommunityModel extends BaseModel implements SelectCommunityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<LetterSection<List<Community>>>>> getCommunitys(String cityId) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty cityId leaves the key out, so the request body then carries no cityId
        // entry at all rather than an empty one.
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getCommunitys("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("deviceinfo.queryCommunityByCity", map));
    }

    /**
     * After the base cleanup, both injected fields become null, so any later use of them on this
     * instance would throw a NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
