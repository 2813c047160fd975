/*
 * Declares Retrofit endpoints whose address is passed in per call through @Url, each returning an
 * RxJava Observable of the parsed body. The upload sends one multipart file part with token and
 * softtype as query parameters, and the other three post a ready-made RequestBody.
 */
package com.us150804.youlife.rentcarport.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.rentcarport.mvp.model.entity.CarportDetailEntity;
import com.us150804.youlife.rentcarport.mvp.model.entity.UrlEntity;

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
 * Carport rent-out calls: picture upload, release, detail and recall.
 */
public interface RentCarportService {

    /**
     * 上传图片
     */
    @Multipart
    @POST
    Observable<UrlEntity> UploadImg(@Url String url, @Part MultipartBody.Part file, @Query("token") String token, @Query("softtype") String softtype);

    @POST
    Observable<OldBaseResponse> parkingAreaRelease(@Url String url, @Body RequestBody requestBody);

    /**
     * Only this call types its payload, as CarportDetailEntity.
     */
    @POST
    Observable<OldBaseResponse<CarportDetailEntity>> getLeaseParkingRentDetails(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OldBaseResponse> recallParkingArea(@Url String url, @Body RequestBody requestBody);
}
