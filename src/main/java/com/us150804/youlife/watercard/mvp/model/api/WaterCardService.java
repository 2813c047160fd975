/*
 * Declares the Retrofit endpoints for water cards, shared users, recharge records and region
 * lookups. Every method is a POST whose target comes from the @Url argument and whose payload is a
 * prebuilt RequestBody, so no method declares its own path or form fields. Callers such as
 * WaterCardRechargeModel build that body and pass the full entrance URL on each call.
 */
package com.us150804.youlife.watercard.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.watercard.mvp.model.entity.CardShare;
import com.us150804.youlife.watercard.mvp.model.entity.City;
import com.us150804.youlife.watercard.mvp.model.entity.Community;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeRecord;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardQrCodeNum;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Responses are wrapped in OldBaseResponse, with the payload type set per method. Calls declared
 * with raw OldBaseResponse, such as order status and the share add and delete calls, give no typed
 * data. The region lookups return LetterSection groups that each hold a list of cities or
 * communities.
 */
public interface WaterCardService {

    /**
     * 获取账户下的所有水卡列表
     */
    @POST
    Observable<OldBaseResponse<List<WaterCard>>> getWaterCard(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取对应编号的水卡信息
     */
    @POST
    Observable<OldBaseResponse<WaterCard>> getWaterCardByStoreCardNbr(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取所有可充值的位置
     */
    @POST
    Observable<OldBaseResponse<List<WaterCardCommunity>>> getWaterCardCommunity(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取可充值金额
     */
    @POST
    Observable<OldBaseResponse<List<RechargeMoney>>> getRechargeMoney(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 创建订单
     */
    @POST
    Observable<OldBaseResponse<PayInfo>> getPayInfoForWaterCard(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取订单状态
     */
    @POST
    Observable<OldBaseResponse> getOrderStatusForWaterCard(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取充值记录
     */
    @POST
    Observable<OldBaseResponse<List<RechargeRecord>>> getRechargeRecord(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取共享用户信息
     */
    @POST
    Observable<OldBaseResponse<List<CardShare>>> getCardShareList(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 删除分享用户
     */
    @POST
    Observable<OldBaseResponse> delCardShare(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 添加分享用户
     */
    @POST
    Observable<OldBaseResponse> addCardShare(@Url String baseUrlEntr, @Body RequestBody requestBody);
    /**
     * 获取扫一扫数量
     */
    @POST
    Observable<OldBaseResponse<WaterCardQrCodeNum>> getWaterCardQrCodeNum(@Url String baseUrlEntr, @Body RequestBody params);

    /**
     * 获取下级行政区域
     */
    @POST
    Observable<OldBaseResponse<List<LetterSection<List<City>>>>> getCitys(@Url String baseUrlEntr, @Body RequestBody params);

    /**
     * 获取小区
     */
    @POST
    Observable<OldBaseResponse<List<LetterSection<List<Community>>>>> getCommunitys(@Url String baseUrlEntr, @Body RequestBody params);
}
