/*
 * Describes a recharge flow for a card tied to a community: the model fetches recharge amounts for
 * a community, QR code number data for a card, payment info for an order and an order's status,
 * and the view receives each result. The status check has separate success and failure callbacks,
 * the success one getting the raw response.
 */
package com.us150804.youlife.watercard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardQrCodeNum;

import io.reactivex.Observable;

import java.util.List;

public interface WaterCardNewContract {
    interface View extends USBaseIView {

        void setRechargeMoney(List<RechargeMoney> rechargeMoneyList);

        void setWaterCardCommunity(WaterCardCommunity waterCardCommunity);

        void setWaterCardQrCodeNum(WaterCardQrCodeNum waterCardQrCodeNum);

        /**
         * A view callback that receives the payment info; it returns nothing.
         */
        void getPayInfo(PayInfo payInfo);

        void getOrderStatusSuccess(OldBaseResponse response);

        void getOrderStatusFail();
    }

    interface Model extends IModel {

        Observable<OldBaseResponse<List<RechargeMoney>>> getRechargeMoney(String communityUuid);

        /**
         * Its result is meant for the view's setWaterCardQrCodeNum.
         */
        Observable<OldBaseResponse<WaterCardQrCodeNum>> getWaterCard(String cardUuid);

        /**
         * Identifies the card by a sub-card id and, unlike the variant in
         * WaterCardRechargeContract, sends no address.
         */
        Observable<OldBaseResponse<PayInfo>> getPayInfo(int payType, String subCardUuid, String orderPrice, String orderSplit, String storeProductUuid, String orderPerson, String orderPhone);

        Observable<OldBaseResponse> getOrderStatus(String orderNo);
    }
}
