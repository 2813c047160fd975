/*
 * Builds the long-term rent request for a parking space. rentParkingSpace puts its six arguments
 * into a map, wraps it with HttpBodyUtils.getBodyRequest under the route
 * appfixedparkingspace.rentParkingSpace and calls PaCarSpaceService from the repository manager.
 * It returns the resulting Observable without subscribing. The Gson and Application fields are set
 * by injection after construction and cleared in onDestroy.
 */
package com.us150804.youlife.pacarspacemanage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.pacarspacemanage.mvp.contract.LongtermSharingContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.api.PaCarSpaceService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LongtermSharingModel extends BaseModel implements LongtermSharingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LongtermSharingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> rentParkingSpace(String id, String userName, String userPhone, String useStartDate, String useEndDate,int rent) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("userName",userName);
        map.put("userPhone",userPhone);
        map.put("useStartDate",useStartDate);
        map.put("useEndDate",useEndDate);
        // rent goes in as a boxed Integer, so it reaches the body as a number.
        // CarSpaceApi.rentParkingSpace posts to the same route without this field.
        map.put("rent",rent);
        // The base address is passed to the service as its first argument. The Observable is
        // returned as is, so subscribing, threading and error handling are left to the caller.
        return  mRepositoryManager.obtainRetrofitService(PaCarSpaceService.class)
                .rentParkingSpace("http://property.example/api_entrance", HttpBodyUtils.getBodyRequest("appfixedparkingspace.rentParkingSpace",map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are dropped after the base cleanup so the model keeps no reference
        // to the Application once the screen ends; rentParkingSpace does not read either field.
        this.mGson = null;
        this.mApplication = null;
    }

}
