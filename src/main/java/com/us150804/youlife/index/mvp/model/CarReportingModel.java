/*
 * Backs the car reporting form with three requests through IndexService: uploading a picture file,
 * fetching a data dictionary list, and submitting the new car. The upload and dictionary calls go
 * to their own endpoints and pass the login token from LoginInfoManager. addCar goes through the
 * property entrance, wrapped by HttpBodyUtils.getBodyRequestHouse. Each method returns an
 * Observable without subscribing to it.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.index.mvp.contract.CarReportingContract;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.DataDictionary;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * ================================================
 * Model 层，用于车辆报备
 * ================================================
 */
@ActivityScope
public class CarReportingModel extends BaseModel implements CarReportingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarReportingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected fields after the base teardown, so reads after destruction see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Builds a File from path and wraps it as the multipart part named file. It is then sent
     * together with the token current at call time, and the reply is parsed as UrlEntity.
     */
    @Override
    public Observable<UrlEntity> uploadPic(String id, String path) {
        File file = new File(path);
        MultipartBody.Part filepart = HttpBodyUtils.prepareImagePart("file", file);
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .uploadPic("https://res.example/resources/uploadpic", filepart, LoginInfoManager.INSTANCE.getToken());
    }

    /**
     * The id goes straight to the dictionary request alongside the token. The reply uses the
     * OldBaseResponse wrapper around a list of DataDictionary entries.
     */
    @Override
    public Observable<OldBaseResponse<List<DataDictionary>>> getDataDictionary(int id) {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .getDataDictionary("http://api.example/sysdictionary/getsysdictionary", LoginInfoManager.INSTANCE.getToken(), id);
    }

    /**
     * The caller builds the whole body map. It is passed unchanged to the addCar operation, and no
     * fields are added or checked here.
     */
    @Override
    public Observable<BaseResponse> addCar(Map<String, Object> body) {
        return mRepositoryManager
                .obtainRetrofitService(IndexService.class)
                .addCar("http://property.example/api_entrance", HttpBodyUtils.getBodyRequestHouse("IHumanPasqAppV294Service.addCar", body));
    }
}
