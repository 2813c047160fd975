package com.us150804.youlife.sharepass.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.AddTrafficResult;
import com.us150804.youlife.sharepass.mvp.model.entity.MyHouse;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficDetail;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @Description // 与 访客通行有关的 api
 */

public interface SharePassService {


    // 获取我的房产
    @POST
    Observable<ListBaseResponse<List<MyHouse>>> getMyHouseList(@Url String url, @Query("token") String token, @Query("softtype") int softType);

    // 获取我的车位
    @POST
    Observable<ListBaseResponse> getMyCarSpaceList(@Url String url, @Query("token") String token, @Query("softtype") int softType);

    // 访客 添加邀请
    @POST
    Observable<AddTrafficResult> addTraffic(@Url String url
            , @Query("token") String token
            , @Query("softtype") int softType
            , @Query("residenceid") String residenceid
            , @Query("visitdate") String visitdate
            , @Query("card") String card
            , @Query("power") String power
            , @Query("visitname") String visitname
            , @Query("visitphone") String visitphone
            , @Query("leavemsg") String leavemsg
    );

    // 获取我的通行列表
    @POST
    Observable<ListBaseResponse<List<MyTrafficList>>> myTrafficList(@Url String url
            , @Query("token") String token
            , @Query("softtype") int softType
            , @Query("type") int type
            , @Query("page") int page);

    // 取消邀请
    @POST
    Observable<BaseResponse> removeTraffic(@Url String url
            , @Query("token") String token
            , @Query("softtype") int softType
            , @Query("id") String id
    );

    // 查看访客详情
    @POST
    Observable<MapBaseResponse<MyTrafficDetail>> getTrafficInfo(@Url String url
            , @Query("token") String token
            , @Query("softtype") int softType
            , @Query("trafficid") String trafficid
    );


}
