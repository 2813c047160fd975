/*
 * Carries out the water-card recharge flow against one remote endpoint, using four calls.
 * getWaterCard looks up a device by QR code number, getRechargeMoney lists recharge options for an
 * account, getPayInfo starts a store order and returns PayInfo, and getOrderStatus queries an
 * order by merchant order id. Each call builds its own parameter map, wraps it through
 * HttpBodyUtils with a distinct method name, and sends it through the WaterCardService taken from
 * the repository manager. The calls share no state, so the caller chooses their sequence.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardQrCodeNum;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WaterCardNewModel extends BaseModel implements WaterCardNewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WaterCardNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<WaterCardQrCodeNum>> getWaterCard(String qrCodeNum) {
        Map<String, Object> map = new HashMap<>();
        // The QR code number is put into the map unchecked, so a null or empty value still
        // produces a qrCodeNum entry.
        map.put("qrCodeNum", qrCodeNum);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getWaterCardQrCodeNum("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("deviceinfo.queryApplicationDevice", map));
    }

    @Override
    public Observable<OldBaseResponse<List<RechargeMoney>>> getRechargeMoney(String accountId) {
        Map<String, Object> map = new HashMap<>();
        // The accountId is passed through unchecked, in the same way as in getWaterCard.
        map.put("accountId", accountId);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getRechargeMoney("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("watercardmanager.queryCardManager", map));
    }

    @Override
    public Observable<OldBaseResponse<PayInfo>> getPayInfo(int payType, String rechargeAccount, String communityId, String communityName, String accountId, String cardSaleId, String rechargeMoney){
        Map<String, Object> map = new HashMap<>();
        // The value of client is fixed at 1 for every order, and payType goes in as an int. The
        // rechargeMoney argument is passed on as the caller's String and is not parsed or
        // validated here.
        map.put("client", 1);
        map.put("payType", payType);
        map.put("rechargeAccount", rechargeAccount);
        map.put("communityId", communityId);//小区id
        map.put("communityName", communityName);//小区名称
        map.put("accountId", accountId);
        map.put("cardSaleId", cardSaleId);
        map.put("rechargeMoney", rechargeMoney);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getPayInfoForWaterCard("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("storeordermanager.InitiateStoreOrder", map));
    }

    @Override
    public Observable<OldBaseResponse> getOrderStatus(String merOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("merOrderId", merOrderId);
        // The response type has no payload parameter, so callers can read only the fields of
        // OldBaseResponse itself.
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getOrderStatusForWaterCard("http://api.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.payQuery", map));
    }

    /**
     * The base cleanup runs first, and then mGson and mApplication are set to null so this model
     * no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
