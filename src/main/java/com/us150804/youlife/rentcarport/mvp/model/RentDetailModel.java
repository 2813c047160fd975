/*
 * Builds the two requests behind the rental detail screen. Each method puts its arguments into a
 * map under the same names and wraps it with HttpBodyUtils.getBodyRequestPark together with a
 * rentout method name. It then returns the Observable from a RentCarportService obtained per call
 * through the repository manager. The injected Gson and Application are set to null in onDestroy.
 */
package com.us150804.youlife.rentcarport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;
import com.us150804.youlife.rentcarport.mvp.model.api.RentCarportService;
import com.us150804.youlife.rentcarport.mvp.model.entity.CarportDetailEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RentDetailModel extends BaseModel implements RentDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RentDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse<CarportDetailEntity>> getLeaseParkingRentDetails(String token, String id) {
        // Only token and id are sent. The response type makes OldBaseResponse carry a
        // CarportDetailEntity, which the View receives through rentDetailSucc.
        Map map = new HashMap();
        map.put("token", token);
        map.put("id", id);
        return mRepositoryManager
                .obtainRetrofitService(RentCarportService.class)
                .getLeaseParkingRentDetails("https://parking.example/api_entrance", HttpBodyUtils.getBodyRequestPark("rentout.getleaseparkingrentdetails", map));
    }

    @Override
    public Observable<OldBaseResponse> recallParkingArea(String token, String parkingareaid, int isnew) {
        // isnew is boxed as an Integer in the raw map, under the same key that parkingAreaRelease
        // uses in RentCarportModel.
        Map map = new HashMap();
        map.put("token", token);
        map.put("parkingareaid", parkingareaid);
        map.put("isnew", isnew);
        return mRepositoryManager
                .obtainRetrofitService(RentCarportService.class)
                .recallParkingArea("https://parking.example/api_entrance", HttpBodyUtils.getBodyRequestPark("rentout.recallparkingarea", map));
    }
}
