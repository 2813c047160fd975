/*
 * Declares Retrofit POST calls whose full target URL is passed in through @Url on each call. They
 * are a multipart picture upload with path and filename queries, a secret-code request carrying
 * platform, phone, app key, timestamp and sign query parameters, and a face comparison whose query
 * parameters come from a map. Each returns an RxJava Observable of the parsed response.
 */
package com.us150804.youlife.webview.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.webview.mvp.model.entity.TuanyouResponse;
import com.us150804.youlife.webview.mvp.model.entity.UploadPicEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface WebViewService {
    //图片上传
    @Multipart
    @POST()
    Observable<BaseResponse<UploadPicEntity>> uploadPic(@Url() String targetUrl, @Part MultipartBody.Part file, @Query("path") String path, @Query("filename") String filename);

    @POST()
    Observable<TuanyouResponse> getSecretCode(@Url() String targetUrl, @Query("platformId") String platformId, @Query("phone") String phone, @Query("app_key") String appKey, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //人脸比对
    @POST()
    Observable<BaseResponse> getFaceComparision(@Url() String targetUrl, @QueryMap() Map<String, Object> params);

}
