/*
 * Model for the photo detection screen that builds two requests through the repository's
 * CertificationService: a multipart upload of one image file, and a submission of AR photo data as
 * a JSON string. Both carry the current login token. Each Observable is returned without being
 * subscribed or given a scheduler, so the caller decides when and on which threads it runs.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;
import com.us150804.youlife.certification.mvp.model.api.CertificationService;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class ARDetectedModel extends BaseModel implements ARDetectedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ARDetectedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UrlEntity> uploadImg(String path) {
        // The path is wrapped in a File and sent as the multipart part named "file", together with
        // the token and the fixed "0" argument.
        final File file = new File(path);
        return mRepositoryManager.obtainRetrofitService(CertificationService.class)
                .uploadImg("https://res.app.example/resources/uploadpic", HttpBodyUtils.prepareImagePart("file", file), LoginInfoManager.INSTANCE.getToken(), "0");
    }

    @Override
    public Observable<BaseResponse> submitARPic(String json) {
        // The JSON is forwarded exactly as the caller built it, and the token is read when this
        // method is called, not when the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CertificationService.class)
                .submitARPic("https://api.app.example/user/addarhoto294", LoginInfoManager.INSTANCE.getToken(), json);
    }
}
