/*
 * Submits a house-sharing entry through MineService, obtained from the repository manager held by
 * BaseModel. addMyHouseSharePeople puts the current login token, read at call time, ahead of the
 * caller's power id, residence name, user id, user name, mobile, id card, start date and end date,
 * and sends them to a fixed endpoint. The Observable does nothing until subscribed, and onDestroy
 * clears the injected fields after the base cleanup.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SharePeopleAddModel extends BaseModel implements SharePeopleAddContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SharePeopleAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> addMyHouseSharePeople(int powerId, String ResidenceName, int userId, String userName, String mobile, String idCard, String startDate, int endDate) {
        // startDate arrives as a string and endDate as an int; both are forwarded as received,
        // with no conversion or validation here.
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .addMyHouseSharePeople("http://api.service.example/residence/saveresidencepower294",
                        LoginInfoManager.INSTANCE.getToken(), powerId, ResidenceName,
                        userId, userName, mobile,
                        idCard, startDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
