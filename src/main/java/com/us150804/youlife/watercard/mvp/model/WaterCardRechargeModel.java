/*
 * Builds the network requests for water-card recharge. Each contract method puts its arguments
 * into a HashMap and passes that map with an operation name string to HttpBodyUtils.getBodyRequest
 * to form the request body. It then posts the body through a WaterCardService obtained from the
 * repository manager. The methods only build and return the Observable; the caller picks the
 * threads and subscribes.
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
import com.us150804.youlife.watercard.mvp.contract.WaterCardRechargeContract;
import com.us150804.youlife.watercard.mvp.model.api.WaterCardService;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WaterCardRechargeModel extends BaseModel implements WaterCardRechargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager is the only constructor argument. The Gson and Application fields are
     * set after construction by WaterCardRechargeModel_MembersInjector, so they are still null
     * inside this constructor.
     */
    @Inject
    public WaterCardRechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OldBaseResponse<WaterCard>> getWaterCard(String storeCardNbr) {
        // The map keys become the request parameters. A null storeCardNbr is still put in, because
        // HashMap accepts null values.
        Map<String , Object> map = new HashMap<>();
        map.put("storeCardNbr" , storeCardNbr);
        // The entrance URL is passed as the @Url argument, so it replaces Retrofit's base URL for
        // this call.
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getWaterCardByStoreCardNbr("http://backend.example/api_entrance", HttpBodyUtils.getBodyRequest("watercarduserinfo.queryCardInfo" , map));
    }

    @Override
    public Observable<OldBaseResponse<List<RechargeMoney>>> getRechargeMoney(String accountId) {
        Map<String , Object> map = new HashMap<>();
        map.put("accountId" , accountId);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getRechargeMoney("http://backend.example/api_entrance", HttpBodyUtils.getBodyRequest("watercardmanager.queryCardManager" , map));
    }

    @Override
    public Observable<OldBaseResponse<PayInfo>> getPayInfo(int payType, String storeCardNbr, String rechargeAccount, String authObjectId, String authObjectName, String accountId, String cardSaleId, String recharge) {
        // The parameter names differ from the keys sent: authObjectId and authObjectName go out as
        // communityId and communityName, and recharge goes out as rechargeMoney.
        Map<String , Object> map = new HashMap<>();
        // client is always the Integer 1 and payType is boxed as an Integer, while every other
        // value is a String, so the body mixes numbers and strings.
        map.put("client" , 1);
        map.put("payType" , payType);
        map.put("storeCardNbr" , storeCardNbr);
        map.put("rechargeAccount" , rechargeAccount);
        map.put("communityId" , authObjectId);
        map.put("communityName" , authObjectName);
        map.put("accountId" , accountId);
        map.put("cardSaleId" , cardSaleId);
        map.put("rechargeMoney" , recharge);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getPayInfoForWaterCard("http://backend.example/api_entrance", HttpBodyUtils.getBodyRequest("storeordermanager.InitiateStoreOrder", map));
    }

    @Override
    public Observable<OldBaseResponse> getOrderStatus(String merOrderId) {
        Map<String , Object> map = new HashMap<>();
        map.put("merOrderId" , merOrderId);
        return mRepositoryManager.obtainRetrofitService(WaterCardService.class).getOrderStatusForWaterCard("http://backend.example/api_entrance", HttpBodyUtils.getBodyRequest("orderinfo.payQuery", map));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared so a destroyed
        // model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
