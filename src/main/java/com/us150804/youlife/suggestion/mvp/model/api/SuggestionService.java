/*
 * Retrofit endpoints for complaint feedback: submitting a complaint, uploading one picture, and
 * fetching either one complaint's detail or a page of the complaint list. Each method takes its
 * full target address through @Url rather than a fixed path, so the caller picks the address on
 * every call. Each returns an RxJava Observable wrapping OldBaseResponse, and nothing is sent
 * until that Observable is subscribed.
 */
package com.us150804.youlife.suggestion.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionDetailEntity;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * uploadPic is the only multipart call: appId and timeStamp go as query parameters and the file
 * goes as a single part.
 */
public interface SuggestionService {


    /**
     * 提交投诉接口
     */
    @POST
    Observable<OldBaseResponse> publishSuggestion(
            @Url()         String url,
            @Body()         RequestBody requestBody);


    /**
     * 发布投诉图片
     */
    @Multipart
    @POST
    Observable<OldBaseResponse> uploadPic(
            @Url() String url,
            @Query("appId") String appId,
            @Query("timeStamp") String timeStamp,
            @Part MultipartBody.Part file
    );


    /**
     * 获取投诉详情接口
     */
    @POST
    Observable<OldBaseResponse<SuggestionDetailEntity>> getSuggestionDetail(
            @Url()         String url,
            @Body()         RequestBody requestBody);



    /**
     * 获取投诉列表接口
     */
    @POST
    Observable<OldBaseResponse<SuggestionListEntity>> getSuggestionList(
            @Url() String url,
            @Body() RequestBody requestBody);
}
