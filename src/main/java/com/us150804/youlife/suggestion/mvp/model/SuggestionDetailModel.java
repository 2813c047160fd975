/*
 * Fetches one work order's details. getSuggestionDetail puts the work order code into a parameter
 * map and lets HttpBodyWGUtils wrap the map, together with a service name, into a request body. It
 * then posts that body through the Retrofit SuggestionService obtained from the repository
 * manager. The request runs when the returned Observable is subscribed to, not when this method
 * returns.
 */
package com.us150804.youlife.suggestion.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.model.api.SuggestionService;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionDetailEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SuggestionDetailModel extends BaseModel implements SuggestionDetailContract.Model {

    /**
     * Set by field injection after the constructor runs, so this is null inside the constructor
     * and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SuggestionDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取报修详情
     *
     * @param workOrderCode 工单编号
     */
    @Override
    public Observable<OldBaseResponse<SuggestionDetailEntity>> getSuggestionDetail(String workOrderCode) {
        // Names the remote operation. The same endpoint serves the detail, list and create
        // requests in this package and tells them apart by this name inside the body.
        String serviceName = "ICustomerPasqAppService.queryWorkOrderDetail";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("workOrderCode", workOrderCode);
        RequestBody body = HttpBodyWGUtils.getBodyRequest(serviceName, requestParams);
        return mRepositoryManager.obtainRetrofitService(SuggestionService.class)
                .getSuggestionDetail("http://one.service.example/api_entrance", body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references when the model is destroyed; any later use of them sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
