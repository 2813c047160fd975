/*
 * Activity-scoped model for editing personal info; each method obtains MineService through the
 * repository manager and returns its Observable. It uploads a picture as a multipart part, saves
 * the photo wall, and reads the server time. It saves the birthday or interest tags through two
 * overloads that share one endpoint, and fetches the user's tag list. Gson and Application come by
 * field injection and are cleared in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.SysTimeBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 个人信息 modle
 */
@ActivityScope
public class MeEditInfoModel extends BaseModel implements MeEditInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MeEditInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<UrlEntity> uploadPic(String token, String filePath) {
        // new File only wraps the path; nothing here checks that the file exists or can be read.
        File filePicture = new File(filePath);
        // HttpBodyUtils builds the part under the form field name "file".
        MultipartBody.Part bodyImage = HttpBodyUtils.prepareImagePart("file", filePicture);
        return mRepositoryManager.obtainRetrofitService(MineService.class).uploadPic("https://timesres.sample.example/resources/uploadpic", bodyImage, LoginInfoManager.INSTANCE.getToken());
    }


    @Override
    public Observable<BaseResponse> savePhotowall(String token, String photoWall) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).savePhotowall("http://api.sample.example/photowall/savephotowall", token, photoWall);
    }

    /**
     * The int overload sends a birthday value, and the String overload below sends interest tags
     * to the same URL; Java picks between them by the type of the second argument.
     */
    @Override
    public Observable<ListMapBaseResponse> saveUserInfo(String token, int birthday) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).saveUserInfo("http://api.sample.example/user/saveuserinfo", token, birthday);
    }

    @Override
    public Observable<SysTimeBaseResponse> getServerTime(String token) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getServerTime("http://api.sample.example/system/getsystime", token);
    }

    @Override
    public Observable<ListMapBaseResponse> saveUserInfo(String token, String interestTag) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).saveUserInfo("http://api.sample.example/user/saveuserinfo", token, interestTag);
    }

    /**
     * Returns a raw ListBaseResponse, so callers get no element type and must cast or convert
     * entries themselves.
     */
    @Override
    public Observable<ListBaseResponse> getUserTagList(String token) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserTagList("http://api.sample.example/userselftag/getuserselftag", token);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
