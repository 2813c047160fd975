/*
 * Wraps each water-detail backend call. Every method fills a new HashMap with its parameters and
 * passes it, with a service method name, through HttpBodyUtils.getBodyRequest. It then calls the
 * matching BluetoothWaterService method on the shared entrance URL. Nothing is cached here: each
 * call obtains the service from the repository manager and returns a new Observable that does
 * nothing until subscribed.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;
import com.us150804.youlife.bluetoothwater.mvp.model.api.BluetoothWaterService;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.WaterCardStatus;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WaterDetailModel extends BaseModel implements WaterDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WaterDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Keys the lookup by QR code under qrCodeNum, the same key ScanModel uses for device info.
     */
    @Override
    public Observable<OldBaseResponse<TakeWaterOrder>> getNoTakeWaterOrder(String qrcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("qrCodeNum", qrcode);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .getNoTakeWaterOrder("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.appOrderInfoByQrCode", map));
    }

    /**
     * Also keyed by qrCodeNum, so one scanned code drives both the order lookup and the card
     * lookup.
     */
    @Override
    public Observable<OldBaseResponse<WaterCardStatus>> getWaterCardInfo(String qrcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("qrCodeNum", qrcode);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .getWaterCardInfo("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("watercarduserinfo.queryByDevice", map));
    }

    /**
     * Sends the constant 1 under client with payType, deviceUuid, amount and waterNum. For
     * example, amount 1.5 and waterNum 3.0 go into the map as boxed Doubles, with no rounding or
     * checks here.
     */
    @Override
    public Observable<OldBaseResponse<PayInfo>> getPayInfo(int type, String uuid, double amount, double waterNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("client", 1);
        map.put("payType", type);
        map.put("deviceUuid", uuid);
        map.put("amount", amount);
        map.put("waterNum", waterNum);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .getPayInfo("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.InitiatePayment", map));
    }

    /**
     * Takes the same fields as getPayInfo without payType, and adds the card number under
     * storeCardNbr. The Observable is raw, so callers get no typed payload.
     */
    @Override
    public Observable<OldBaseResponse> payWithWaterCard(String uuid, double amount, double waterNum, String storeCardNbr) {
        Map<String, Object> map = new HashMap<>();
        map.put("client", 1);
        map.put("deviceUuid", uuid);
        map.put("amount", amount);
        map.put("waterNum", waterNum);
        map.put("storeCardNbr", storeCardNbr);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .payWithWaterCard("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("watercarduserinfo.subResidueMoney", map));
    }

    /**
     * Returns a typed TakeWaterOrder, unlike updateOrderStatus, which takes the same merOrderId
     * key but names a different service method.
     */
    @Override
    public Observable<OldBaseResponse<TakeWaterOrder>> getOrderStatus(String merOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("merOrderId", merOrderId);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .getOrderStatus("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.payQuery", map));
    }

    /**
     * Sends only merOrderId; the raw response carries no order data back.
     */
    @Override
    public Observable<OldBaseResponse> updateOrderStatus(String merOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("merOrderId", merOrderId);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .updateOrderStatus("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.updateOrder", map));
    }

    /**
     * Coin insertion keys on orderId rather than merOrderId. Its result is read by a separate
     * getInsertCoinsStatus call, not returned here.
     */
    @Override
    public Observable<OldBaseResponse> insertCoins(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .insertCoins("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.insertCoins", map));
    }

    /**
     * Sends the same single orderId field as insertCoins but names the coin-state query method.
     */
    @Override
    public Observable<OldBaseResponse> getInsertCoinsStatus(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        return mRepositoryManager.obtainRetrofitService(BluetoothWaterService.class)
                .getInsertCoinsStatus("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.queryOrderCoinState", map));
    }

    /**
     * Base cleanup runs first, then the injected references are dropped so the destroyed model no
     * longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
