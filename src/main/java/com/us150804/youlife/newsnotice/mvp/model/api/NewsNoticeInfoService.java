/*
 * Retrofit declarations for two POST calls whose full URL is passed in on each call. Every other
 * argument is sent as a query parameter, and the value passed as userid goes out under the "token"
 * key. Both calls return an RxJava Observable of OldBaseResponse wrapping a list of
 * NewsNoticeInfoEntity.
 */
package com.us150804.youlife.newsnotice.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation, and NewsGlobalRequestManager gets it from the app
 * component's repository manager before calling newsBatchOperation.
 */
public interface NewsNoticeInfoService {

    /**
     * 获取消息主页数据
     */
    @POST
    Observable<OldBaseResponse<List<NewsNoticeInfoEntity>>> getNewsNoticeInfoList(@Url String url, @Query("token")String userid, @Query("page")int page, @Query("appsofttype") int appsofttype, @Query("internettype") String internettype, @Query("type")int type);

    /**
     * 消息批量操作
     */
    @POST
    Observable<OldBaseResponse<List<NewsNoticeInfoEntity>>> newsBatchOperation(@Url String url, @Query("token")String userid, @Query("type")int type, @Query("notids")String notids, @Query("assortment") int assortment);
}
