/*
 * Builds the two requests of the neighbor contract. Each method gets the IndexService interface
 * from the repository manager, passes it a fixed absolute URL followed by the caller's arguments
 * unchanged, and returns the Observable without subscribing. The injected Gson and Application
 * fields are dropped in onDestroy.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.index.mvp.contract.NeighborContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NeighborModel extends BaseModel implements NeighborContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NeighborModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 邻居房屋加载数据
     */
    @Override
    public Observable<OldBaseResponse<Owner>> neighborHousePostCheckUserPower(String token) {
        // No request is sent here; the call starts only when the caller subscribes to the returned
        // Observable.
        Observable<OldBaseResponse<Owner>> obs = mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .neighborHousePostCheckUserPower("http://api.community.example/user/checkuserpower", token);
        return obs;
    }

    /**
     * 邻居车位加载数据
     */
    @Override
    public Observable<OldBaseResponse> neighborCarPostCheckUserPower(String token, int community_id, String appid, int post_type) {
        // After the URL, the token, community id, appid and post type are passed in that order,
        // and the response type is the raw OldBaseResponse with no type argument.
        Observable<OldBaseResponse> obs = mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .neighborCarPostCheckUserPower("http://gamapi.community.example/housepost/judgehousearea", token, community_id, appid, post_type);
        return obs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and any later read of these fields on this instance gets
        // null.
        this.mGson = null;
        this.mApplication = null;
    }


}
