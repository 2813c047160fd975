/*
 * Uploads feedback pictures and submits feedback forms through MineService, obtained from the
 * repository manager that BaseModel holds. uploadPic wraps a local file as an image part named
 * "file" using HttpBodyUtils and sends it with the current login token, yielding an Observable of
 * UrlEntity. addFeedback forwards the caller's token and form fields to a fixed endpoint. The two
 * calls share nothing here, so any link between an upload result and picList is made by the
 * caller.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class PostFeedbackModel extends BaseModel implements PostFeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostFeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UrlEntity> uploadPic(String serverUrl, String path) {
        // new File does not check that the path exists or can be read.
        File file = new File(path);
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .uploadPic("https://timesres.service.example/resources/uploadpic",
                        HttpBodyUtils.prepareImagePart("file", file), LoginInfoManager.INSTANCE.getToken());
    }

    @Override
    public Observable<BaseResponse> addFeedback(String token, int type, String content, String contact, String picList, String os, String sysModel, String version) {
        // Takes the token from its caller instead of LoginInfoManager; arguments go through in the
        // same order they arrive.
        return mRepositoryManager
                .obtainRetrofitService(MineService.class)
                .addFeedback("http://gamapi.service.example/feedback/addfeedback",
                        token, type, content, contact,
                        picList, os, sysModel, version);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
