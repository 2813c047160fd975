/*
 * Declares the Retrofit calls of the property-payment feature. Each call is a POST that takes its
 * address at call time through @Url and sends a ready-made OkHttp RequestBody. Every reply is
 * parsed into an OldBaseResponse that wraps a different payload type. It comes back as an RxJava
 * Observable, so no request is sent until something subscribes.
 */
package com.us150804.youlife.propertypay.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.propertypay.mvp.model.entity.PayInfoEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsBeanList;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayBeanList;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayDetailEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.RecordsDetailEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PropertyPayService {

    //获取物业账单
    @POST
    Observable<OldBaseResponse<PropertyPayBeanList>> queryChargeBillings(@Url String url, @Body RequestBody body);

    //获取收费账单详细
    @POST
    Observable<OldBaseResponse<PropertyPayDetailEntity>> queryChargeBillingDetail(@Url String url, @Body RequestBody body);

    //收费账单支付处理
    @POST
    Observable<OldBaseResponse<PayInfoEntity>> getPayInfo(@Url String url, @Body RequestBody body);

    //查询支付结果
    @POST
    Observable<OldBaseResponse<Boolean>> queryPayResult(@Url String url, @Body RequestBody body);

    //缴费记录
    @POST
    Observable<OldBaseResponse<PaymentRecordsBeanList>> queryChargeReceiptList(@Url String url, @Body RequestBody body);

    //缴费记录详情
    @POST
    Observable<OldBaseResponse<RecordsDetailEntity>> queryChargeReceiptDetail(@Url String url, @Body RequestBody body);
}
