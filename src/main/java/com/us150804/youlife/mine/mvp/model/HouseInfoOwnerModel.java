/*
 * Issues three residence requests through the MineService Retrofit proxy obtained from the
 * repository manager. These fetch a residence's details, remove a shared person, and set a shared
 * person's check status. The first two send the login token from LoginInfoManager with a page and
 * an id. The third wraps its arguments in a body built by HttpBodyUtils. Each returns the Retrofit
 * Observable as is, and the injected Gson and Application are only cleared on destroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HouseInfoOwnerModel extends BaseModel implements HouseInfoOwnerContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseInfoOwnerModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MyHouseDetail>> getMyHouseDetail(int page,String residenceId)
    {
        // The token is read at call time, so each request carries whatever token LoginInfoManager
        // holds at that moment.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getMyHouseDetail("http://api.portal.example/resicert/getresiinfo300", LoginInfoManager.INSTANCE.getToken(),page,residenceId);
    }


    @Override
    public Observable<BaseResponse> deleteMyHouseSharePeople(int page, String relateId)
    {
        // Same token-plus-page pattern as the detail fetch, with the relate id naming the shared
        // person to remove.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .deleteMyHouseSharePeople("http://api.portal.example/residence/deleteresidencepower294", LoginInfoManager.INSTANCE.getToken(),page,  relateId);
    }

    @Override
    public Observable<BaseResponse> verifyMyHouseSharePeople(String relateId, int checkStatus)
    {

        // The keys relateId and checkStatus become the request parameters; checkStatus is
        // autoboxed to an Integer in this Object map.
        Map<String, Object> map = new HashMap<>();
        map.put("relateId", relateId);
        map.put("checkStatus", checkStatus);

        // Unlike the two token-based calls, this one goes to a separate endpoint with one body
        // built from a service method name and the map, and passes no token argument here.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .verifyMyHouseSharePeople("http://property.estate.example/api_entrance", HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.updateOwnerCheckStaus", map));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
