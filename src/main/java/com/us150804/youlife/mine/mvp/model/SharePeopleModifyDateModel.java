/*
 * Changes the dates of a house-sharing entry through MineService, taken from the repository
 * manager that BaseModel holds. myHouseSharePeopleModifyDate sends the current login token, read
 * per call, followed by the household name, sharing id, publicity start and end dates and end
 * date, to a fixed endpoint. The returned Observable sends nothing until subscribed. onDestroy
 * clears the injected Gson and Application after the base cleanup.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.SharePeopleModifyDateContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SharePeopleModifyDateModel extends BaseModel implements SharePeopleModifyDateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SharePeopleModifyDateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> myHouseSharePeopleModifyDate(String householdName, int sharingId, String publicityStartDate, String publicityEndDate, String endDate) {
        // All three dates are strings passed through unchanged; no format or ordering check is
        // made here.
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .myHouseSharePeopleModifyDate("http://api.service.example/residence/renewresidencepower294",
                        LoginInfoManager.INSTANCE.getToken(), householdName, sharingId,
                        publicityStartDate, publicityEndDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
