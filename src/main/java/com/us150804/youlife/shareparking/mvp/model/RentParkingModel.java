/*
 * Packs the sixteen publish arguments into one key/value map and sends it through a Retrofit
 * service obtained from the repository manager, returning the response Observable untouched. Most
 * keys are the lowercased parameter names, but jsonArray goes under sharetime and appointmentPhone
 * keeps its mixed case. The injected Gson and Application are cleared in onDestroy and are not
 * read by publiShspace.
 */
package com.us150804.youlife.shareparking.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;
import com.us150804.youlife.shareparking.mvp.model.api.ShareParkingService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

@ActivityScope
public class RentParkingModel extends BaseModel implements RentParkingContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RentParkingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the references once the model is destroyed; any later code reading these fields
        // gets null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse> publiShspace(String pasqUserId, String communityId,
                                                    String communityName, String parkingLotId,
                                                    String parkingSpaceId, String parkingSpaceName,
                                                    int isNew, String location, String appointments,
                                                    String appointmentPhone, int shareDateType,
                                                    String startDate, String endDate, String weeks,
                                                    JSONArray jsonArray, int price) {

        // HashMap accepts null values, so null arguments are stored as-is and reach
        // HttpBodyUtils.getBodyRequest unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("pasquserid", pasqUserId);
        map.put("communityid", communityId);
        map.put("communityname", communityName);
        map.put("parkinglotid", parkingLotId);
        map.put("parkingspaceid", parkingSpaceId);
        map.put("parkingspacename", parkingSpaceName);
        // Stored as a boxed Integer, not as text, as are shareDateType and price below.
        map.put("isnew", isNew);
        map.put("location", location);
        map.put("appointments", appointments);
        map.put("appointmentPhone", appointmentPhone);

        map.put("sharedatetype", shareDateType);
        map.put("startdate", startDate);
        map.put("enddate", endDate);
        map.put("weeks", weeks);
        // The JSONArray object itself goes into the map, not its string form; turning it into
        // request text is left to getBodyRequest.
        map.put("sharetime", jsonArray);
        map.put("price", price);
        // The service is fetched from the repository manager on every call. The endpoint address
        // is passed as its own argument, while the operation name travels with the map into
        // getBodyRequest.
        return mRepositoryManager.obtainRetrofitService(ShareParkingService.class)
                .publiShspace("http://api.host.example/api_entrance", HttpBodyUtils.getBodyRequest("parksharespace.publishspace", map));
    }

}
