/*
 * Activity-scoped model that fetches the property phone list. It obtains the HomeService Retrofit
 * interface from the inherited repository manager and passes it a full endpoint address plus the
 * user id. Gson and Application are set by field injection after the constructor returns, and both
 * are cleared in onDestroy.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;
import com.us150804.youlife.home.mvp.model.api.HomeService;
import com.us150804.youlife.home.mvp.model.entity.CustomerServiceEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CustomerServiceModel extends BaseModel implements CustomerServiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CustomerServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取物业电话列表
     */
    @Override
    public Observable<ListBaseResponse<List<CustomerServiceEntity>>> getPropertyPhoneList(String userId) {
        // The endpoint is passed as an argument on each call instead of being fixed by the
        // service; userId is forwarded unchanged with no null or empty check here.
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getPropertyPhoneList("http://api.app-host.example/propertyphone/getpropertyphone",
                        userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the injected references; any use of mGson or
        // mApplication after onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
