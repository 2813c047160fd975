package com.us150804.youlife.bulletin.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <pre>
 *     desc   : 公告
 * </pre>
 */
public interface BulletinService {

    /**
     * 公告查询
     */
    @POST
    Observable<OldBaseResponse<BulletinMainEntity>> getBulletinList(@Url String url, @Body RequestBody params);


}
