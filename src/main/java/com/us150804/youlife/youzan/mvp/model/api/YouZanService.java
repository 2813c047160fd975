/*
 * Declares two Retrofit POST calls that both take their full URL at call time and emit the same
 * wrapped token response.
 */
package com.us150804.youlife.youzan.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.youzan.mvp.model.entity.YouZanEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface YouZanService {

    /**
     * client_id and client_secret travel in the query string, not the body.
     */
    @POST
    Observable<OldBaseResponse<YouZanEntity>> initToken(
            @Url String url, @Query("client_id") String client_id, @Query("client_secret") String client_secret);

    /**
     * The body is sent exactly as the caller built it.
     */
    @POST
    Observable<OldBaseResponse<YouZanEntity>> youZanLogin(
            @Url String url, @Body RequestBody route
    );
}
