/*
 * Fetches a list of ThirdBindListEntity records for a user id. getBindList obtains MineService
 * from the repository manager held by BaseModel and calls it with a fixed endpoint and the user id
 * alone, sending no login token. The returned Observable does nothing until subscribed. onDestroy
 * clears the injected Gson and Application after the base cleanup.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.contract.PersonalInfoContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PersonalInfoModel extends BaseModel implements PersonalInfoContract.Model {
    /**
     * Field-injected after construction; null before injection and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonalInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListBaseResponse<List<ThirdBindListEntity>>> getBindList(String userId) {
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .getBindList("http://gamapi.service.example/bindinguser/getbindinglist", userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
