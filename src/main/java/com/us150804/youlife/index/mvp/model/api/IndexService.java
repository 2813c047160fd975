/*
 * Declares the Retrofit endpoints behind the home, neighbourhood, sign-in, message and city or
 * community screens. Each method returns an RxJava Observable that emits the parsed response
 * wrapper. No method fixes a path: every call takes its full address through @Url, and most also
 * send a token query parameter. Fields travel either in the query string or in a RequestBody that
 * the caller builds. uploadPic is the only multipart call, and getAMapLocationInfo is the only
 * GET. The wrapper types differ from one endpoint to the next, so each declared result type must
 * match that endpoint's reply format.
 */
package com.us150804.youlife.index.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.OuterBaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.index.mvp.model.entity.AMapCityInfoEntity;
import com.us150804.youlife.index.mvp.model.entity.AMapGeoResponse;
import com.us150804.youlife.index.mvp.model.entity.AppMsgSetEntity;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseCorrect;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseMsg;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseNews;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseSign;
import com.us150804.youlife.index.mvp.model.entity.CarReportCount;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.model.entity.DataDictionary;
import com.us150804.youlife.index.mvp.model.entity.IndexBannerEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexNotice;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.model.entity.IndexShop;
import com.us150804.youlife.index.mvp.model.entity.IndexZarkerNews;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.model.entity.NeighborPostMap;
import com.us150804.youlife.index.mvp.model.entity.NeighborPraiseEntity;
import com.us150804.youlife.index.mvp.model.entity.NeighborTopInfo;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;
import com.us150804.youlife.index.mvp.model.entity.SignSetEntity;
import com.us150804.youlife.index.mvp.model.entity.UnreadCountEntity;
import com.us150804.youlife.index.mvp.model.entity.UserGamSyncEntity;
import com.us150804.youlife.index.mvp.model.entity.UserNoticeEntity;
import com.us150804.youlife.index.mvp.model.entity.UserSignEntity;
import com.us150804.youlife.jumpRight.UserPowerEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations, and it keeps no state between calls.
 * Retrofit leaves a null String query value out of the URL entirely, while an int parameter is
 * always sent. For example, a null sortkey drops that key from the request, but page 0 is sent as
 * page=0.
 */
public interface IndexService {

    /**
     * 主页轮播图
     */
    @POST
    Observable<OldBaseResponse<List<IndexBannerEntity>>> indexBanner(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("softtype") int softtype, @retrofit2.http.Query("edition") int edition);

    //主页服务部
    @POST
    Observable<OldBaseResponse<List<IndexServiceList>>> indexServiceList(@Url String url, @Body RequestBody requestBody);

    // 主页服务部-查询服务权限
    @POST
    Observable<OldBaseResponse<Owner>> indexCheckUserPower(@Url String url, @retrofit2.http.Query("token") String token);

    // 主页-用户蓝牙钥匙
    @POST
    Observable<OldBaseResponse<List<UnitKey>>> indexBlueTooth(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("softtype") int softtype);

    // 主页商家推荐
    @POST
    Observable<OldBaseResponse<List<IndexShop>>> indexShopList(@Url String url, @Body RequestBody requestBody);

    // 主页资讯
    @POST
    Observable<OldBaseResponse<List<IndexZarkerNews>>> indexZarkerNews(@Url String url, @retrofit2.http.Query("token") String token);

    //系统公告
    @POST
    Observable<BaseResponseNews<List<IndexNotice>>> indexNotice(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("softtype") int softtype);

    // 首页快捷入口
    @POST
    Observable<OldBaseResponse<List<IndexQuickTabListEntity>>> getIndexQuickTabList(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("edition") int edition);

    //是否需要跳转读取用户信息
    @POST
    Observable<BaseResponseCorrect> indexIsCorrectionSet(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("softtype") int softtype, @retrofit2.http.Query("platform") int platform);
    /*****************邻里*****************/

    /**
     * 邻居头部信息
     */
    @POST
    Observable<MapBaseResponse<NeighborTopInfo>> neighborGetTopInfo(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("appsofttype") int appsofttype, @retrofit2.http.Query("internettype") String internettype);


    /**
     * 邻里发帖-自助发帖权限
     */
    @POST
    Observable<OldBaseResponse<Owner>> neighborHousePostCheckUserPower(@Url String url, @retrofit2.http.Query("token") String token);


    /**
     * 邻居发帖-车主受邀功能权限
     */
    @POST
    Observable<OldBaseResponse> neighborCarPostCheckUserPower(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query("type") int type, @retrofit2.http.Query("internettype") String internettype, @retrofit2.http.Query("appsofttype") int appsofttype);


    /**
     * 邻里帖子--列表
     */
    @POST
    Observable<ListMapBaseResponse<List<NeighborPost>, NeighborPostMap>> neighborGetPostList(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query
            ("area") int area,
                                                                                             @retrofit2.http.Query("userid") String userid, @retrofit2.http.Query("sortkey") String sortkey, @retrofit2.http.Query("contype") int contype,
                                                                                             @Query("posttype") int posttype, @Query("poststate") int poststate, @Query("iscollect") int iscollect, @Query("isuserfollow") int isuserfollow, @Query
                                                                                                     ("tagsname") String tagsname, @Query("pagesize") int pagesize, @Query("page")
                                                                                                     int page);


    /**
     * 上传图片
     */
    @Multipart
    @POST
    Observable<UrlEntity> uploadPic(@Url String url, @Part MultipartBody.Part file, @retrofit2.http.Query("token") String token);

    /**
     * Posts the caller's body unchanged, so both the fields and the media type depend on how the
     * caller builds the RequestBody. The reply is declared as a raw BaseResponse, so its payload
     * is untyped.
     */
    @POST
    Observable<BaseResponse> addCar(@Url String url, @Body RequestBody requestBody);

    /**
     * Has the same shape as addCar: a body chosen entirely by the caller, and a raw BaseResponse
     * that carries no typed payload.
     */
    @POST
    Observable<BaseResponse> delCarReport(@Url String url, @Body RequestBody requestBody);

    /**
     * 车辆上报
     */
    @POST
    Observable<BaseResponse<CarReportCount>> getCarReportList(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取app用户签到
     */
    @POST
    Observable<OldBaseResponse<UserSignEntity>> getUserSign(@Url String url, @Query("token") String token, @Query("softtype") int softtype);


    /**
     * 写入app用户签到
     */
    @POST
    Observable<BaseResponseSign> addSignLog(@Url String url, @Query("token") String token, @Query("softtype") int softtype);

    /**
     * The reply is parsed as BaseResponseMsg, not OldBaseResponse, so callers read the list
     * through that wrapper's own fields.
     */
    @POST
    Observable<BaseResponseMsg<List<UserGamSyncEntity>>> getUserGamSync(@Url String url, @Query("token") String token, @Query("softtype") int softtype);

    /**
     * The int type is sent as the "type" query value to choose which dictionary comes back. The
     * valid values are set outside this interface.
     */
    @POST
    Observable<OldBaseResponse<List<DataDictionary>>> getDataDictionary(@Url String url, @Query("token") String token, @Query("type") int type);

    /**
     * Identifies the user by userId, with no token, and is the only endpoint here whose reply is
     * parsed as OuterBaseResponse.
     */
    @POST
    Observable<OuterBaseResponse<UnreadCountEntity>> getUnreadCount(@Url String url, @Query("userId") String userId);

    /**
     * The request carries nothing but the token, and the reply is a list of permission entries.
     */
    @POST
    Observable<OldBaseResponse<List<UserPowerEntity>>> getUserPower(@Url String url, @Query("token") String token);

    /**
     * softtype is an int and always sent, while internettype is a String and is dropped from the
     * URL when null.
     */
    @POST
    Observable<OldBaseResponse<BalanceIntegralEntity>> getBalanceIntegral(@Url String url, @Query("token") String token, @Query("softtype") int softtype, @Query
            ("internettype") String internettype);

    /**
     * Queries the AMap service with an API key and a free-text address. Retrofit URL-encodes both
     * values, so the caller passes them unencoded.
     */
    @GET
    Observable<AMapGeoResponse<List<AMapCityInfoEntity>>> getAMapLocationInfo(@Url String url, @Query("key") String key, @Query("address") String address);

    /**
     * Sends its filters in a caller-built body, unlike getCommunityList, which puts cityid and
     * name in the query string.
     */
    @POST
    Observable<OldBaseResponse<List<CityListEntity>>> getCityList(@Url String url, @Body RequestBody requestBody);

    /**
     * If name is null, the name key is omitted from the URL rather than sent empty, and the same
     * holds for cityId.
     */
    @POST
    Observable<OldBaseResponse<CommunityListEntity>> getCommunityList(@Url String url, @retrofit2.http.Query("token") String token, @retrofit2.http.Query("cityid")
            String cityId, @retrofit2.http.Query("name") String name);

    /**
     * Sends only the token and expects a list of notice entries inside OldBaseResponse.
     */
    @POST
    Observable<OldBaseResponse<List<NewsNoticeListEntity>>> getNewsNoticeList(@Url String url, @Query("token") String token);

    //请求免登录接口返回登录信息
    @POST
    Observable<OldBaseResponse> getFreeLoginInfo(@Url String url);

    //获取签到设置
    @POST
    Observable<OldBaseResponse<SignSetEntity>> getUserSignSet(@Url String url, @Query("token") String token, @Query("softtype") int softtype);

    //获取消息未读数量
    @POST
    Observable<OldBaseResponse<List<UserNoticeEntity>>> getUserNoticeCount(@Url String url, @Query("token") String token, @Query("softtype") int softtype, @Query
            ("types") String linkType);

    /**
     * 获取推送消息设置
     */
    @POST
    Observable<OldBaseResponse<AppMsgSetEntity>> getAppMsgSet(@Url String url, @Query("token") String token, @Query("softtype") int softtype);

    //邻里帖子--点赞,取消点赞
    @POST
    Observable<MapBaseResponse<NeighborPraiseEntity>> addPraise(@Url String url, @Query("token") String token, @Query("postid") String postid, @Query("type") int type, @Query
            ("internettype") String internettype, @Query("appsofttype") int appsofttype);
}
