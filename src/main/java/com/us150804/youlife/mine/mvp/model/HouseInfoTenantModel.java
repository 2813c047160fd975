/*
 * Offers the same residence-detail fetch and shared-person removal as the owner model, with
 * identical endpoints and argument order, but without the check-status call. Both requests go
 * through the MineService proxy from the repository manager and carry the current login token. The
 * injected Gson and Application are cleared in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HouseInfoTenantModel extends BaseModel implements HouseInfoTenantContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseInfoTenantModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<MyHouseDetail>> getMyHouseDetail(int page, String residenceId)
    {
        // The token is fetched when the method runs, not when the model is built, so a later login
        // is reflected in later requests.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getMyHouseDetail("http://api.portal.example/resicert/getresiinfo300", LoginInfoManager.INSTANCE.getToken(),page,residenceId);
    }


    @Override
    public Observable<BaseResponse> deleteMyHouseSharePeople(int page, String relateId)
    {
        // The page and relate id are passed through unchanged, and the Observable is returned
        // without any mapping or thread scheduling.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .deleteMyHouseSharePeople("http://api.portal.example/residence/deleteresidencepower294", LoginInfoManager.INSTANCE.getToken(),page,  relateId);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After this point both fields are null, so any later use would fail.
        this.mGson = null;
        this.mApplication = null;
    }
}
