/*
 * Requests one page of a user's work orders. getSuggestionList places the user id, page number and
 * page size into a parameter map, and HttpBodyWGUtils turns that map and the service name into a
 * request body. The body is posted through the repository manager's SuggestionService to the same
 * entrance endpoint the detail request uses. Gson and Application are field-injected after
 * construction and cleared in onDestroy.
 */
package com.us150804.youlife.suggestion.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.model.api.SuggestionService;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SuggestionListModel extends BaseModel implements SuggestionListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SuggestionListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取报修列表
     */
    @Override
    public Observable<OldBaseResponse<SuggestionListEntity>> getSuggestionList(String userId, int currentPage, int rowPerPage) {
        String serviceName = "ICustomerPasqAppService.queryWorkOrders";
        Map<String, Object> requestParams = new HashMap<>();//上传的请求实体
        requestParams.put("userId", userId);
        // The int arguments are boxed into the Object map, so page and limit reach HttpBodyWGUtils
        // as Integer values rather than strings.
        requestParams.put("page", currentPage);
        requestParams.put("limit", rowPerPage);
        RequestBody body = HttpBodyWGUtils.getBodyRequest(serviceName, requestParams);
        return mRepositoryManager.obtainRetrofitService(SuggestionService.class)
                .getSuggestionList("http://one.service.example/api_entrance", body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references; later uses of them see null.
        this.mGson = null;
        this.mApplication = null;
    }
}
