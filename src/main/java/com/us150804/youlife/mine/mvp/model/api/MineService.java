/*
 * Retrofit interface for the personal-profile area. It covers help and feedback, user tags and
 * profile fields, balance and withdrawal, third-party bindings, houses and their share entries,
 * points, picture upload, the photo wall and server time. Every method takes the full endpoint
 * address through @Url, so callers choose host and path, and each returns an RxJava Observable of
 * one of the app's response types. Most values go as @Query parameters on a POST, so they travel
 * in the URL query string rather than the body; only a few calls send a caller-built RequestBody
 * or a multipart part.
 */
package com.us150804.youlife.mine.mvp.model.api;

import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.SysTimeBaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;
import com.us150804.youlife.mine.mvp.model.entity.HouseCommunity;
import com.us150804.youlife.mine.mvp.model.entity.HouseList;
import com.us150804.youlife.mine.mvp.model.entity.IntegralList;
import com.us150804.youlife.mine.mvp.model.entity.IntegralTask;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseData;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;
import com.us150804.youlife.mine.mvp.model.entity.PropertyHouseList;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 个人资料Service
 */
public interface MineService {



    @POST //帮助列表
    Observable<ListBaseResponse<List<HelpAndFeedbackListEntity>>> getHelpList(@Url String url, @Query("token") String token);

    /**
     * Raw ListBaseResponse with no element type, so callers get untyped content and must convert
     * it themselves.
     */
    @POST //用户标签
    Observable<ListBaseResponse> getUserTagList(@Url String url, @Query("token") String token);

    /**
     * Shares its name with the next method; Java picks the overload by the third argument, a
     * String birthday here and an int sex below, and each sends only its own query key.
     */
    @POST //用户信息-更新生日
    Observable<ListMapBaseResponse> saveUserInfo(@Url String url, @Query("token") String token, @Query("birthday") String birthday);

    @POST //用户信息-更新性别
    Observable<ListMapBaseResponse> saveUserInfo(@Url String url, @Query("token") String token, @Query("sex") int sex);


    /**
     * All feedback fields, including content, go in the query string; the int type is always sent,
     * while null strings are omitted.
     */
    @POST //帮助/反馈
    Observable<BaseResponse> addFeedback(@Url String url,
                                         @Query("token") String token,
                                         @Query("type") int type,
                                         @Query("content") String content,
                                         @Query("picid") String picid,
                                         @Query("linkinfo") String linkinfo,
                                         @Query("phonemodel") String phonemodel,
                                         @Query("title") String title,
                                         @Query("userid") String userid);

    /**
     * 余额
     *
     * @param url
     * @param token
     * @param page
     * @return
     */
    @POST
    Observable<ListBaseResponse<List<MeBalanceListEntity>>> getBalanceList(@Url String url, @Query("token") String token, @Query("page") int page);

    /**
     * The withdrawal amount is passed as a String, so its formatting is left to the caller.
     */
    @POST
    Observable<ListMapBaseResponse> cashBalance(@Url String url, @Query("token") String token, @Query("paytype") int paytype, @Query("extractmoney") String extractmoney);


    @POST
    Observable<ListBaseResponse<List<ThirdBindListEntity>>> getBindList(@Url String url, @Query("token") String token);


    /**
     * Unlike most calls here, no token parameter is sent; only the third-party fields and phone go
     * in the query.
     */
    @POST//修改绑定
    Observable<BaseResponse> addThirdBind(@Url String url,
                                          @Query("thirdtoken") String thirdtoken,
                                          @Query("thirdid") String thirdid,
                                          @Query("account") String account,
                                          @Query("headpic") String headpic,
                                          @Query("sex") int sex,
                                          @Query("unionid") String unionid,
                                          @Query("type") int type,
                                          @Query("phone") String phone);

    /**
     * 我的房屋
     */
    @POST//获取小区包含的楼栋列表
    Observable<BaseResponse<List<HouseList>>> getHouseList(@Url String url, @Body RequestBody string);

    /**
     * This call and getHouseList send a caller-built RequestBody, so content type and fields are
     * set where the body is made. Their results are wrapped in BaseResponse rather than
     * ListBaseResponse.
     */
    @POST//楼栋列表
    Observable<BaseResponse<List<PropertyHouseList>>> getPropertyHouseList(@Url String url, @Body RequestBody string);

    @POST//同在小区列表
    Observable<BaseResponse<List<HouseCommunity>>> getSameAreaCommunity(@Url String url, @Query("token") String token, @Query("communityid") String communityid);

    @POST
    Observable<BaseResponse<MyHouseData>> getMyHouseList(@Url String url, @Query("token") String token);

    /**
     * isnew and id select the record, and the result is a MyHouseDetail whose powerlist holds its
     * share entries.
     */
    @POST//详情
    Observable<BaseResponse<MyHouseDetail>> getMyHouseDetail(@Url String url, @Query("token") String token, @Query("isnew") int isnew, @Query("id") String id);

    /**
     * The share period goes as two plain strings, and houseroom as an int; these match the fields
     * of MyHouseDetail.PowerlistBean.
     */
    @POST//添加
    Observable<BaseResponse> addMyHouseSharePeople(@Url String url,
                                                   @Query("token") String token,
                                                   @Query("isnew") int isnew,
                                                   @Query("residenceid") String residenceid,
                                                   @Query("powertype") int powertype,
                                                   @Query("name") String name,
                                                   @Query("phone") String phone,
                                                   @Query("rentbegindate") String rentbegindate,
                                                   @Query("rentenddate") String rentenddate,
                                                   @Query("houseroom") int houseroom);

    /**
     * powerid is the same kind of value that MyHouseDetail.PowerlistBean carries.
     */
    @POST//删除
    Observable<BaseResponse> deleteMyHouseSharePeople(@Url String url, @Query("token") String token, @Query("isnew") int isnew, @Query("powerid") String powerid);

    @POST//验证身份信息
    Observable<BaseResponse> verifyMyHouseSharePeople(@Url String url, @Body RequestBody string);

    /**
     * id and powerid identify the record, and begindate and enddate are sent as raw strings with
     * no format enforced here.
     */
    @POST//修改共享有效期
    Observable<BaseResponse> myHouseSharePeopleModifyDate(@Url String url, @Query("token") String token, @Query("id") String id, @Query("isnew") int isnew, @Query("powerid") String powerid, @Query("begindate") String begindate, @Query("enddate") String enddate);



    @POST //我的积分
    Observable<ListBaseResponse<List<IntegralList>>> getIntegralList(@Url String url, @Query("token") String token, @Query("softtype") int softtype, @Query("page") int page);

    /**
     * The Java parameter is named type, but the query key sent is types.
     */
    @POST //积分任务
    Observable<ListBaseResponse<List<IntegralTask>>> getIntegralTaskList(@Url String url, @Query("token") String token, @Query("types") String type);

    @Multipart //上传图片
    @POST
    Observable<UrlEntity> uploadPic(@Url String url, @Part MultipartBody.Part big, @Query("token") String token);

    @POST //照片墙
    Observable<BaseResponse> savePhotowall(@Url String url, @Query("token") String token, @Query("picids") String picids);


    @POST //服务器时间
    Observable<SysTimeBaseResponse> getServerTime(@Url String url, @Query("token") String token);

}
