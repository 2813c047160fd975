/*
 * Sends the two share-order requests by packing arguments into a map and calling the matching
 * ShareParkingService method from the repository manager. One request lists a user's shared
 * spaces; the other revokes one. Both return the service's Observable untouched. Gson and
 * Application are injected into fields and cleared in onDestroy; neither request reads them.
 */
package com.us150804.youlife.shareparking.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;
import com.us150804.youlife.shareparking.mvp.model.api.ShareParkingService;
import com.us150804.youlife.shareparking.mvp.model.entity.ShareOrderEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShareOrderModel extends BaseModel implements ShareOrderContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is null during construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShareOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references once destroyed; later reads of these fields see null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OldBaseResponse<ShareOrderEntity>> myShareSpaceList(String id, String spaceid) {
        // The parameter id is sent under userid, so callers pass the user identifier here, not a
        // record id.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", id);
        map.put("spaceid", spaceid);
        return mRepositoryManager.obtainRetrofitService(ShareParkingService.class)
                .myShareSpaceList("http://api.host.example/api_entrance", HttpBodyUtils.getBodyRequest("parksharespace.mysharespacelist", map));
    }

    @Override
    public Observable<OldBaseResponse> revokeSpace(int id, String shareuserid) {
        Map<String, Object> map = new HashMap<>();
        // Here the int id is the record key, kept as a boxed Integer, and the user identifier goes
        // under userid.
        map.put("id", id);
        map.put("userid", shareuserid);
        // Uses the same endpoint address as the list call; only the operation name given to
        // getBodyRequest differs.
        return mRepositoryManager.obtainRetrofitService(ShareParkingService.class)
                .revokeSpace("http://api.host.example/api_entrance", HttpBodyUtils.getBodyRequest("parksharespace.revokespace", map));
    }
}
