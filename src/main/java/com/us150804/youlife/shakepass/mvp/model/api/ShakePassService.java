/*
 * Declares the Retrofit endpoints that ShakePassModel posts to, each returning an RxJava
 * Observable of OldBaseResponse. Every method takes its full address as a @Url argument, so these
 * two constants, not a configured base URL, decide where each request goes.
 */
package com.us150804.youlife.shakepass.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.shakepass.mvp.model.entity.RedPacket;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ShakePassService {

    /**
     * Used only for the traffic log, whose values travel as query parameters.
     */
    String ADDTRAFFICPATH = "https://api.shakeapp.example"+ "/usertrafficlog/addtrafficlog";
    /**
     * Shared by both red-packet calls; the body they send says which server method runs.
     */
    String PATH = "https://apient.shakeapp.example" + "/api/api/";

    @POST
    Observable<OldBaseResponse> addTrafficLog(@Url String url, @Query("token") String token, @Query("type") int type, @Query("bluename") String bluename);

    @POST
    Observable<OldBaseResponse<RedPacket>> getRedPacket(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<OldBaseResponse<List<ReceiveRedPacket>>> receiveRedPacket(@Url String url, @Body RequestBody requestBody);
}
