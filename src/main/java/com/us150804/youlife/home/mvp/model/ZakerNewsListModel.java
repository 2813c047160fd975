/*
 * Activity-scoped model for one channel's news list. getChannelInfoList gets HomeService from the
 * repository manager and forwards the endpoint address, user id, channel id and page number
 * unchanged. Gson and Application arrive by field injection after construction and are released in
 * onDestroy.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;
import com.us150804.youlife.home.mvp.model.api.HomeService;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ZakerNewsListModel extends BaseModel implements ZakerNewsListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZakerNewsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取Zaker频道内容列表
     *
     * @param ouId  用户标识
     * @param depId 频道编号
     * @param p     第几页
     */
    @Override
    public Observable<ListBaseResponse<List<ZakerNewsListEntity>>> getChannelInfoList(String ouId, String depId, int p) {
        // Page number p goes through as given; nothing here checks its range or base, so whether
        // pages start at 0 or 1 is up to the caller and the server.
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getChannelInfoList("http://api.app-host.example/newszaker/getchannelinfo2",
                        ouId, depId, p);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields after the base teardown; this model must not use them once
        // onDestroy has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
