/*
 * Supplies the car report list screen with two network requests, both sent through the repository
 * manager's IndexService to the same property entrance endpoint. Each request wraps a parameter
 * map with HttpBodyUtils.getBodyRequestHouse, together with a service method name string that
 * selects the server operation. The response comes back as an Observable for the caller to
 * subscribe to.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.contract.CarReportListContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.CarReportCount;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class CarReportListModel extends BaseModel implements CarReportListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarReportListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown both injected fields are null, so they must not be used once the
     * model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Looks up the list by the logged-in user's phone number, stored under the key contactMobile.
     * The number is read from LoginInfoManager at call time, so it reflects whoever is signed in
     * when the request is built.
     */
    @Override
    public Observable<BaseResponse<CarReportCount>> getCarReportList() {
        Map<String, Object> map = new HashMap<>();
        map.put("contactMobile", LoginInfoManager.INSTANCE.getUser_phone());
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getCarReportList("http://property.example/api_entrance", HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.queryMyHousesAndCar", map));
    }

    /**
     * Sends the car's id and number to the updateCar operation with state fixed at 0. The three
     * values are nested as a JSONObject under the cond key rather than placed as top-level map
     * entries.
     */
    @Override
    public Observable<BaseResponse> delCarReport(String id, String number) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("number", number);
            object.put("state", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cond", object);
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .delCarReport("http://property.example/api_entrance", HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.updateCar", map));
    }
}
