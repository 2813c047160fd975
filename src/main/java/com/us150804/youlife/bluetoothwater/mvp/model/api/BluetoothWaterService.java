/*
 * Declares the Retrofit endpoints for taking water from a device: device lookup, pending orders,
 * water card status, order creation, card payment, order status and its update, and issuing and
 * polling water output. Each method posts a caller-built RequestBody to a full URL supplied per
 * call through @Url, so no path is fixed here. Each returns an Observable that wraps the reply in
 * OldBaseResponse. Methods typed with raw OldBaseResponse carry no typed payload, and callers read
 * only the envelope.
 */
package com.us150804.youlife.bluetoothwater.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.WaterCardStatus;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BluetoothWaterService {
    /**
     * 根据二维码获取设备信息
     */
    @POST
    Observable<OldBaseResponse<DeviceInfo>> getDeviceInfo(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取该设备下未取水的订单
     */
    @POST
    Observable<OldBaseResponse<TakeWaterOrder>> getNoTakeWaterOrder(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取该设备所在小区的水卡
     */
    @POST
    Observable<OldBaseResponse<WaterCardStatus>> getWaterCardInfo(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 创建订单
     */
    @POST
    Observable<OldBaseResponse<PayInfo>> getPayInfo(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 水卡支付
     */
    @POST
    Observable<OldBaseResponse> payWithWaterCard(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取订单状态
     */
    @POST
    Observable<OldBaseResponse<TakeWaterOrder>> getOrderStatus(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 修改订单状态（已取水）
     */
    @POST
    Observable<OldBaseResponse> updateOrderStatus(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 出水（服务端下发投币）
     */
    @POST
    Observable<OldBaseResponse> insertCoins(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 获取出水状态
     */
    @POST
    Observable<OldBaseResponse> getInsertCoinsStatus(@Url String baseUrlEntr, @Body RequestBody requestBody);
}
