/*
 * Describes recharging a water card: the model fetches recharge amounts for a community, the card
 * itself, payment info for an order and an order's status, and the view receives each result, with
 * separate success and failure callbacks for the status check.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

import io.reactivex.Observable;

import java.util.List;

/**
 * 水卡充值
 */
public interface WaterCardRechargeContract {
    interface View extends USBaseIView {

        void setRechargeMoney(List<RechargeMoney> rechargeMoneyList);

        void setWaterCard(WaterCard waterCard);

        void getPayInfo(PayInfo payInfo);

        void getOrderStatusSuccess(OldBaseResponse response);

        void getOrderStatusFail();
    }

    interface Model extends IModel {

        Observable<OldBaseResponse<List<RechargeMoney>>> getRechargeMoney(String communityUuid);

        Observable<OldBaseResponse<WaterCard>> getWaterCard(String cardUuid);

        /**
         * Takes the card id and, besides the buyer's name and phone, an order address that the
         * WaterCardNewContract variant does not send.
         */
        Observable<OldBaseResponse<PayInfo>> getPayInfo(int payType, String cardUuid, String orderPrice, String orderSplit, String storeProductUuid, String orderPerson, String orderPhone, String orderAddr);

        Observable<OldBaseResponse> getOrderStatus(String orderNo);
    }
}
