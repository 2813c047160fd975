package com.us150804.youlife.certification.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.mine.mvp.model.AuthenticationInfo;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 实名认证接口
 */
public interface CertificationService {
    //上传图片
    @Multipart
    @POST
    Observable<UrlEntity> uploadImg(@Url String url, @Part MultipartBody.Part file, @Query("token") String token, @Query("type") String type);

    //提交AR钥匙照片
    @POST
    Observable<BaseResponse> submitARPic(@Url String url, @Query("token") String token, @Query("proof") String proof);

    //提交实名认证
    @POST
    Observable<OldBaseResponse> getRealName(@Url String url, @Query("token") String token, @QueryMap Map<String, String> params);

    //获取实名认证信息
    @POST
    Observable<OldBaseResponse<AuthenticationInfo>> getRealNameInfo(@Url String url, @Query("token") String token);
}
