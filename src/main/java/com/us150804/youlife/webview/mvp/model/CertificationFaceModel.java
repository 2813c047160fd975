/*
 * Network model for face certification. One method uploads an image as a multipart part named
 * "file", together with a business code and type. The other sends an ID image and a face image for
 * comparison, along with the current login token. Both return Observables from the WebViewService
 * that the repository manager supplies. The injected Gson and Application are cleared on destroy.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.webview.mvp.model.api.WebViewService;
import com.us150804.youlife.webview.mvp.model.entity.UploadPicEntity;

import java.io.File;

import io.reactivex.Observable;
import com.us150804.youlife.base.usermanager.LoginInfoManager;

import java.util.HashMap;
import java.util.Map;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;

import javax.inject.Inject;

@ActivityScope
public class CertificationFaceModel extends BaseModel implements CertificationFaceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationFaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 上传证件照片
     */
    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(File file, String businessCode, String businessType) {
        // The service is obtained on each call, and HttpBodyUtils wraps the file under the form
        // field name "file".
        return mRepositoryManager.obtainRetrofitService(WebViewService.class)
                .uploadPic("https://res.app.example/resources/uploadpic", HttpBodyUtils.prepareImagePart("file", file), businessCode, businessType);
    }

    /**
     * 人脸比对：身份证照片与现场人脸照片
     */
    @Override
    public Observable<BaseResponse> getFaceComparision(String idImg, String faceImg) {
        // The token is read when this method runs, so a login change between calls is reflected in
        // the next request.
        Map<String, Object> params = new HashMap<>();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("idimg", idImg);
        params.put("faceimg", faceImg);
        return mRepositoryManager.obtainRetrofitService(WebViewService.class)
                .getFaceComparision("https://api.app.example/user/facecomparision", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields become null, so nothing may use them after destroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
