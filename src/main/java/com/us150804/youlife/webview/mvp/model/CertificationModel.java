/*
 * Network model for certificate upload. It sends an image file as a multipart part named "file"
 * with a business code and type, through the WebViewService obtained from the repository manager.
 * The injected Gson and Application are cleared on destroy.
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
import com.us150804.youlife.webview.mvp.contract.CertificationContract;

import javax.inject.Inject;

@ActivityScope
public class CertificationModel extends BaseModel implements CertificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 上传证件照片
     */
    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(File file, String businessCode, String businessType) {
        // The service is obtained on each call, and HttpBodyUtils builds the image part from the
        // file.
        return mRepositoryManager.obtainRetrofitService(WebViewService.class)
                .uploadPic("https://res.app.example/resources/uploadpic", HttpBodyUtils.prepareImagePart("file", file), businessCode, businessType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected fields are null after destroy.
        this.mGson = null;
        this.mApplication = null;
    }
}
