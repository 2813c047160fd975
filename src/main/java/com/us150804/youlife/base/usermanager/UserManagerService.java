/*
 * Declares the Retrofit calls behind UserManager. Every method is a POST whose full address the
 * caller passes in as @Url, so the base URL plays no part. Login and profile calls send their
 * values as query parameters, while the two push calls send a prepared JSON RequestBody. Each
 * returns an Observable of OldBaseResponse, whose code 0 UserManager treats as success.
 */
package com.us150804.youlife.base.usermanager;

import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserManagerService {
    @POST
    Observable<OldBaseResponse> getLoginInfo(@Url String url,
                                             @Query("phone") String user,
                                             @Query("password") String passw,
                                             @Query("verificode") String verifyCode, @Query("logintype") int logintype);

    @POST
    Observable<OldBaseResponse> getUnregisterLoginInfo(@Url String url,
                                                       @Query("phone") String user,
                                                       @Query("verificode") String verifyCode);

    @POST
    Observable<OldBaseResponse> getThirdLoignInfo(@Url String url, @Query("thirdtoken") String thirdToken,
                                                  @Query("type") int type, @Query("thirdid") String thirdId,
                                                  @Query("account") String account);

    @POST
    Observable<OldBaseResponse> getMyUserInfo(@Url String url, @Query("token") String token,
                                              @Query("appsofttype") int appsofttype, @Query("internettype") String internettype);

    /**
     * The body is built by HttpBodyUtils from the JSON that UserManager assembles.
     */
    @POST
    Observable<OldBaseResponse> bindJPush(@Url String url, @Body RequestBody info);

    @POST
    Observable<OldBaseResponse> unbindJPush(@Url String url, @Body RequestBody info);
}
