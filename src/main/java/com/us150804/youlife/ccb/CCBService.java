/*
 * Declares the Retrofit endpoints that CCBController calls. Every method takes a full address
 * through @Url, so each request goes to that address and not to a base URL. Each returns an
 * Observable that emits the response.
 */
package com.us150804.youlife.ccb;

import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CCBService {
    //返回的是一个url
    @POST
    Observable<BaseResponse<String>> getCCBUrl(@Url String url, @Query("token") String token, @Query("userId") String userId, @Query("userName") String userName, @Query("idCard") String idCard);

    /**
     * Map entries are sent as url-encoded form fields in the POST body.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> postSecurity(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Sends the text parts from the map plus one file part in a single multipart POST.
     */
    @POST
    @Multipart
    Observable<UploadFileResult> uploadFiles(@Url String url, @PartMap Map<String, RequestBody> paramsMap, @Part MultipartBody.Part body);
}
