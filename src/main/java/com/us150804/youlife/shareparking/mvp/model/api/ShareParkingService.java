package com.us150804.youlife.shareparking.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.shareparking.mvp.model.entity.ShareOrderEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Shared parking-space calls; the gateway address is passed in and the method name travels in the
 * body.
 */
public interface ShareParkingService {

    //发布共享车位
    @POST
    Observable<OldBaseResponse> publiShspace(@Url String url, @Body RequestBody requestBody);

    //我的预约列表
    @POST
    Observable<OldBaseResponse<ShareOrderEntity>> myShareSpaceList(@Url String url, @Body RequestBody requestBody);

    //解除预约已分享
    @POST
    Observable<OldBaseResponse> revokeSpace(@Url String url, @Body RequestBody requestBody);
}
