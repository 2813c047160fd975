/*
 * Builds the network requests for picking and adding a house. The community lookup and the add
 * call go through MineService with the token, community id and phone read from LoginInfoManager.
 * The building, unit and house queries post a parameter map, wrapped by
 * HttpBodyUtils.getBodyRequestHouse, to one shared entrance URL, with a service string as the
 * first argument. Each method returns the Retrofit Observable untouched, so subscribing and
 * threading are left to the caller.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.AddHouseContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.HouseCommunity;
import com.us150804.youlife.mine.mvp.model.entity.HouseList;
import com.us150804.youlife.mine.mvp.model.entity.PropertyHouseList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddHouseModel extends BaseModel implements AddHouseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddHouseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown, so any later use of this model
        // will see null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<HouseCommunity>>> getSameAreaCommunity() {
        // Takes no arguments: the token and community id come from the LoginInfoManager singleton
        // at call time, so the request reflects whoever is logged in when it is made.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getSameAreaCommunity("http://api.hostone.example/user/queryidenticalcommunity",
                        LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUser_communityid());
    }

    @Override
    public Observable<BaseResponse<List<HouseList>>> getHouseBuilding(String communityId, int role) {
        // Building and unit are sent as the integer 0 here. getHouseUnit replaces buildingId with
        // the caller's String, and getHouseList also replaces unitId; otherwise the three maps are
        // built the same way and target the same service string.
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("role", role);
        map.put("buildingId", 0);
        map.put("unitId", 0);
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getHouseList("http://property.hosttwo.example/api_entrance",
                        HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.selstHouseInfo", map));
    }

    @Override
    public Observable<BaseResponse<List<HouseList>>> getHouseUnit(String communityId, int role, String buildingId) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("role", role);
        map.put("buildingId", buildingId);
        map.put("unitId", 0);
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getHouseList("http://property.hosttwo.example/api_entrance",
                        HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.selstHouseInfo", map));
    }

    @Override
    public Observable<BaseResponse<List<HouseList>>> getHouseList(String communityId, int role, String buildingId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("role", role);
        map.put("buildingId", buildingId);
        map.put("unitId", unitId);
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getHouseList("http://property.hosttwo.example/api_entrance",
                        HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.selstHouseInfo", map));
    }

    @Override
    public Observable<BaseResponse<List<PropertyHouseList>>> getPropertyHouseList(String communityId) {
        // Only the community id is sent, and the service string differs from the one used by the
        // three queries above.
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getPropertyHouseList("http://property.hosttwo.example/api_entrance",
                        HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.selstHouseInfoList", map));
    }

    @Override
    public Observable<BaseResponse> addHouse(String houseId, int role, String name, String identity, String remarkName) {
        // Maps the incoming role to the value sent as selectedPosition: roles 1 and 4 give 3, role
        // 3 gives 2, and every other role, including 2, keeps the starting value of 1. For
        // example, role 4 is sent as 3.
        int selectedPosition = 1;
        switch (role) {
            case 1:
                selectedPosition = 3;
                break;
            case 3:
                selectedPosition = 2;
                break;
            case 4:
                selectedPosition = 3;
                break;
            default:
                break;
        }
        // The second argument is 1 when houseId matches the all-digits pattern and 0 otherwise, so
        // "1024" yields 1 and "A-12" yields 0. The logged-in user's phone fills two slots, and the
        // last argument is fixed at 0.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .addMyHouseSharePeople("http://api.hostone.example/residence/saveresidencepower294", LoginInfoManager.INSTANCE.getToken(),
                        RegexUtils.isMatch("^[0-9]*$", houseId) ? 1 : 0, name, selectedPosition,
                        LoginInfoManager.INSTANCE.getUser_phone(),
                        LoginInfoManager.INSTANCE.getUser_phone(), identity, remarkName, 0);
    }
}
