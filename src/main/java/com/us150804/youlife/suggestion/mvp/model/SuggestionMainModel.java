/*
 * Sends the two requests behind the create-suggestion screen. uploadPic sends one local image as a
 * multipart part to the upload endpoint, and publishSuggestion wraps a WorkOrderItem and posts it
 * to the shared entrance endpoint. Both return Retrofit Observables from the repository manager's
 * SuggestionService, so each request runs when it is subscribed to.
 */
package com.us150804.youlife.suggestion.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyWGUtils;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.model.api.SuggestionService;
import com.us150804.youlife.suggestion.mvp.model.entity.WorkOrderItem;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SuggestionMainModel extends BaseModel implements SuggestionMainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SuggestionMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 图片上传
     */
    @Override
    public Observable<OldBaseResponse> uploadPic(String path) {
        // The current time string is sent with each upload, alongside the fixed client tag
        // WEB_CLIENT.
        String time = TimeUtils.getNowString();
        String image = path.replace("file://", "");
        File file = new File(image);

        return mRepositoryManager.obtainRetrofitService(SuggestionService.class)
                .uploadPic("http://property.service.example/upload", "WEB_CLIENT", time, HttpBodyWGUtils.prepareImagePart("file", file));
    }

    /**
     * 提交报修单
     */
    @Override
    public Observable<OldBaseResponse> publishSuggestion(WorkOrderItem workOrder) {
        String serviceName = "ICustomerPasqAppService.createWorkOrder";
        Map<String, Object> data = new HashMap<>();
        data.put("workOrder", workOrder);
        // Uses getBodyJsonByG instead of the getBodyRequest builder used by the other requests,
        // and nests the work order under the workOrder key.
        RequestBody body = HttpBodyWGUtils.getBodyJsonByG(serviceName, data);
        return mRepositoryManager.obtainRetrofitService(SuggestionService.class)
                .publishSuggestion("http://one.service.example/api_entrance", body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references on destroy; later uses of them see null.
        this.mGson = null;
        this.mApplication = null;
    }
}
