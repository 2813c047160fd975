/*
 * Issues the three requests of the neighbor-post contract: a header info fetch, a paged post list
 * and a praise action. Each method gets the IndexService interface from the repository manager,
 * passes a fixed absolute URL first and the caller's values after it unchanged, and returns the
 * Observable unsubscribed, so the caller decides when the request runs and on which threads. Gson
 * and Application come in by field injection and are cleared in onDestroy.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.index.mvp.contract.NeighborPostContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.model.entity.NeighborPostMap;
import com.us150804.youlife.index.mvp.model.entity.NeighborPraiseEntity;
import com.us150804.youlife.index.mvp.model.entity.NeighborTopInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class NeighborPostModel extends BaseModel implements NeighborPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NeighborPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MapBaseResponse<NeighborTopInfo>> neighborGetTopInfo(String token, int community_id, String appid) {
        // Token, community id and appid follow the URL in that order, and the result wraps a
        // single NeighborTopInfo.
        Observable<MapBaseResponse<NeighborTopInfo>> obs = mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .neighborGetTopInfo("http://gamapi.community.example/index/getindex", token, community_id, appid);
        return obs;
    }

    /**
     * 邻居圈上拉刷新数据
     */
    @Override
    public Observable<ListMapBaseResponse<List<NeighborPost>, NeighborPostMap>> neighborGetPostList(String token,
                                                                                                    int user_id,
                                                                                                    String appid,
                                                                                                    String timestamp,
                                                                                                    int sex,
                                                                                                    int age,
                                                                                                    int objtype,
                                                                                                    int typeid,
                                                                                                    int situations,
                                                                                                    String labels,
                                                                                                    int page,
                                                                                                    int pagesize) {
        // All twelve filter and paging values are forwarded by position, so their order must match
        // the service method's parameters. Neighbouring parameters of the same type, such as page
        // and pagesize or sex and age, would still compile if swapped. The timestamp is passed as
        // an untouched String, and the response pairs a list of NeighborPost with a
        // NeighborPostMap.
        Observable<ListMapBaseResponse<List<NeighborPost>, NeighborPostMap>> obs = mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .neighborGetPostList("http://gamapi.community.example/post/getpostlist",
                        token, user_id, appid, timestamp, sex, age, objtype, typeid, situations, labels, page, pagesize);
        return obs;
    }

    @Override
    public Observable<MapBaseResponse<NeighborPraiseEntity>> addPraise(String token, String user_id, int community_id, String post_id, int type) {
        // Here user_id and post_id are Strings while community_id and type are ints. All five
        // values go through unchanged after the URL, and the response wraps a single
        // NeighborPraiseEntity.
        Observable<MapBaseResponse<NeighborPraiseEntity>> obs = mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .addPraise("http://gamapi.community.example/postpraise/addpraise", token, user_id, community_id, post_id, type);
        return obs;
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs before the fields are cleared, and any later use of mGson
        // or mApplication on this instance sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
