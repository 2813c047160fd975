package com.us150804.youlife.pacarspacemanage.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Parking-space lease calls; the gateway address is passed in and the route travels in the body.
 */
public interface PaCarSpaceService {

    @POST
    Observable<BaseResponse> rentParkingSpace(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse> renewParkingSpace(@Url String url, @Body RequestBody requestBody);
}
