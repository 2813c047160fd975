/*
 * Fetches a page of bulletins for the home screen. It packs paging, community and user values into
 * a map and posts it through the Retrofit BulletinService obtained from the repository manager.
 * Gson and Application are injected after construction and cleared on destroy.
 */
package com.us150804.youlife.bulletin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.model.api.BulletinService;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 公告首页
 * </pre>
 */
@ActivityScope
public class BulletinMainModel extends BaseModel implements BulletinMainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BulletinMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 公告查询
     */
    @Override
    public Observable<OldBaseResponse<BulletinMainEntity>> getBulletinList(int pageNo, int pageSize, String communityId, String userId) {
        // Keys go out as spelled, including the capital U in UserId; for example, page 2 with size
        // 10 becomes page=2 and limit=10.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("communityId", communityId);
        params.put("UserId", userId);
        // The absolute URL passed through @Url overrides the Retrofit base URL. The body is built
        // by HttpBodyWGUtils from the method name and the map.
        return mRepositoryManager.obtainRetrofitService(BulletinService.class).getBulletinList("http://one.service.example/api_entrance", HttpBodyWGUtils.getBodyRequest("ICustomerPasqAppService.queryNotices", params));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
