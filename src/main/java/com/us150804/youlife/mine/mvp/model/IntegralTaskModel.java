/*
 * Activity-scoped model that fetches the IntegralTask list over Retrofit, using the MineService
 * obtained from the repository manager. Gson and Application arrive by field injection after
 * construction and are cleared in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.IntegralTaskContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.IntegralTask;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IntegralTaskModel extends BaseModel implements IntegralTaskContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IntegralTaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取积分任务列表
     */
    @Override
    public Observable<ListBaseResponse<List<IntegralTask>>> getIntegralTaskList() {
        // Sends a fixed absolute URL, the login token read from LoginInfoManager at call time, and
        // a fixed comma-separated list of seven values; the request only runs once the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getIntegralTaskList("http://api.sample.example/integral/gettaskstate",
                LoginInfoManager.INSTANCE.getToken(),
                "1,201," +
                        "18," +
                        "2," +
                        "12," +
                        "20," +
                        "13");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null from here on, so no method may use them after onDestroy.
        mGson = null;
        mApplication = null;
    }
}
