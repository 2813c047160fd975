package com.us150804.youlife.home.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.home.mvp.model.entity.CustomerServiceEntity;
import com.us150804.youlife.home.mvp.model.entity.UserNewsChannelResponse;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 首页：物业电话、资讯频道
 */
public interface HomeService {

    //物业电话列表
    @POST
    Observable<ListBaseResponse<List<CustomerServiceEntity>>> getPropertyPhoneList(@Url String url, @Query("token") String token);

    //频道对应的资讯列表
    @POST
    Observable<ListBaseResponse<List<ZakerNewsListEntity>>> getChannelInfoList(@Url String url, @Query("token") String token,
                                                                              @Query("channel") String channel, @Query("page") int page);

    //用户订阅的频道
    @POST
    Observable<UserNewsChannelResponse> getUserChannelList(@Url String url, @Query("token") String token);

    //保存用户订阅的频道
    @POST
    Observable<BaseResponse> saveChannels(@Url String url, @Query("token") String token, @Query("channels") String channels);
}
