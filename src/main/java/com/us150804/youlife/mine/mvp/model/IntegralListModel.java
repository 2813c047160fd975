/*
 * Fetches a page of the points log. getIntegralList obtains the MineService Retrofit proxy from
 * the repository manager and returns its Observable of a list response unchanged. The injected
 * Gson and Application are cleared in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.IntegralListContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.IntegralList;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IntegralListModel extends BaseModel implements IntegralListContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IntegralListModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public Observable<ListBaseResponse<List<IntegralList>>> getIntegralList(int page)
    {
        // Sends the login token read at call time, a constant 0 ahead of the page, and the
        // caller's page. Only the page varies between calls.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getIntegralList("http://api.portal.example/integral/getintegrallog", LoginInfoManager.INSTANCE.getToken(),0,page);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
