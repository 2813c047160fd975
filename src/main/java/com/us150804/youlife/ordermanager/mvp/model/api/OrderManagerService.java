/*
 * Declares the Retrofit calls for TakeWaterOrder data: each POSTs a caller-built request body to a
 * full URL given per call, which replaces the configured base URL, and returns an Observable that
 * sends the request on subscription and yields a page of orders or one order.
 */
package com.us150804.youlife.ordermanager.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.PageResponse;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OrderManagerService {
    /**
     * 取水订单列表（分页）
     */
    @POST
    Observable<OldBaseResponse<PageResponse<List<TakeWaterOrder>>>> getTakeWaterOrderList(@Url String baseUrlEntr, @Body RequestBody requestBody);

    /**
     * 取水订单详情
     */
    @POST
    Observable<OldBaseResponse<TakeWaterOrder>> getTakeWaterOrderDetail(@Url String baseUrlEntr, @Body RequestBody requestBody);
}
