/*
 * Model for the paged MyTrafficList request. It fetches SharePassService from the repository
 * manager and calls myTrafficList with a fixed endpoint URL, the current login token, the literal
 * 0 and the caller's page and page size. onDestroy clears the injected Gson and Application after
 * BaseModel's cleanup.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;
import com.us150804.youlife.sharepass.mvp.model.api.SharePassService;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class VisitorReceiveModel extends BaseModel implements VisitorReceiveContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VisitorReceiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListBaseResponse<List<MyTrafficList>>> myTrafficList(int page, int PageSize) {
        return mRepositoryManager.obtainRetrofitService(SharePassService.class)
                .myTrafficList("https://api.visitorpass.example/traffic/getusertraffic", LoginInfoManager.INSTANCE.getToken(), 0,
                        page, PageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
