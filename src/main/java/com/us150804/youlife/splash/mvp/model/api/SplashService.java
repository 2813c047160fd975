/*
 * Declares the Retrofit endpoint for ad data: a POST whose full address and body are supplied by
 * the caller, with the reply parsed into the wrapped ad response.
 */
package com.us150804.youlife.splash.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SplashService {

    //获取广告数据
    @POST
    Observable<OldBaseResponse<AdverEntity>> advertisement(@Url String url, @Body RequestBody body);
}
