/*
 * Turns shake-pass actions into network calls. Each method fetches ShakePassService from the
 * repository manager and returns its Observable without subscribing, so nothing is sent until the
 * caller subscribes. addTrafficLog sends its values as query parameters to a fixed address.
 * getRedPacket and receiveRedPacket put theirs into a map, wrap it with
 * HttpBodyUtils.getBodyRequest under a method name, and post to the shared PATH. onDestroy clears
 * the injected fields after the base cleanup.
 */
package com.us150804.youlife.shakepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;
import com.us150804.youlife.shakepass.mvp.model.api.ShakePassService;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.shakepass.mvp.model.entity.RedPacket;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShakePassModel extends BaseModel implements ShakePassContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShakePassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse> addTrafficLog(String token, int type, String bluename) {
        // The service is fetched from the manager on every call, not kept in a field.
        // ADDTRAFFICPATH is passed as the @Url, so this absolute address replaces any Retrofit
        // base URL.
        return mRepositoryManager.obtainRetrofitService(ShakePassService.class).addTrafficLog(ShakePassService.ADDTRAFFICPATH, token, type, bluename);
    }

    @Override
    public Observable<OldBaseResponse<RedPacket>> getRedPacket(String token, int type, String communityId) {
        // Keys are the server's field names; type is boxed to an Integer, and a null communityId
        // is stored as is because HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("softtype", 0);//传0
        map.put("communityid", communityId);
        // getBodyRequest receives this method name together with the map. The two red-packet calls
        // post to the same PATH and differ only in this name and in the map contents.
        return mRepositoryManager.obtainRetrofitService(ShakePassService.class).getRedPacket(ShakePassService.PATH, HttpBodyUtils.getBodyRequest("api.advert.getredenvelope", map));
    }

    @Override
    public Observable<OldBaseResponse<List<ReceiveRedPacket>>> receiveRedPacket(String token, String userticketid,String orderid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("userticketid", userticketid);
        map.put("orderid", orderid);
        map.put("softtype", 0);//传0
        return mRepositoryManager.obtainRetrofitService(ShakePassService.class).receiveRedPacket(ShakePassService.PATH, HttpBodyUtils.getBodyRequest("api.advert.reciveredenvelope", map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
