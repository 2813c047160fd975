/*
 * Model for the notice list screen that makes two remote calls through Retrofit services obtained
 * from the repository manager. One loads a page of notices from NewsNoticeInfoService; the other
 * claims a red packet through ShakePassService, using a request body built by HttpBodyUtils. Both
 * return the service's Observable directly. Gson and Application are field-injected after
 * construction and cleared in onDestroy.
 */
package com.us150804.youlife.newsnotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;
import com.us150804.youlife.newsnotice.mvp.model.api.NewsNoticeInfoService;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;
import com.us150804.youlife.shakepass.mvp.model.api.ShakePassService;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class NewsNoticeInfoModel extends BaseModel implements NewsNoticeInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewsNoticeInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<List<NewsNoticeInfoEntity>>> getNewsNoticeInfoList(String token, int pageindex, int pagesize, String lastid,
                                                                                         int isdel) {
        // All five paging arguments go to the service unchanged, after an explicit request
        // address.
        return mRepositoryManager
                .obtainRetrofitService(NewsNoticeInfoService.class)
                .getNewsNoticeInfoList("https://api.service.example/usernotice/newgetusernotice", token, pageindex, pagesize, lastid, isdel);
    }

    @Override
    public Observable<OldBaseResponse<List<ReceiveRedPacket>>> receiveRedPacket(String token, String userticketid, String orderId) {
        // Builds the claim parameters under the keys token, userticketid, orderid and softtype,
        // with softtype always 0 here; HttpBodyUtils then wraps the map together with the method
        // name api.advert.reciveredenvelope.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("userticketid", userticketid);
        paramMap.put("orderid", orderId);
        paramMap.put("softtype", 0);
        return mRepositoryManager
                .obtainRetrofitService(ShakePassService.class)
                .receiveRedPacket("http://apient.service.example/api/api/",
                        HttpBodyUtils.getBodyRequest("api.advert.reciveredenvelope", paramMap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
