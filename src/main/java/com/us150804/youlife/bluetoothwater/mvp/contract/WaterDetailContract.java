/*
 * Defines the water-detail screen's presenter contract. Each Model call returns an RxJava
 * Observable of OldBaseResponse for one backend step: the unfinished order for a QR code, water
 * card status, payment start, card payment, order status query and update, and coin insertion with
 * its status. The View has success and failure callbacks named after those steps, plus show and
 * hide pairs for the on-screen states.
 */
package com.us150804.youlife.bluetoothwater.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.WaterCardStatus;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

public interface WaterDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseiView中
    interface View extends USBaseIView {
        void setDeviceInfo(DeviceInfo mDeviceInfo);

        void getPayInfo(PayInfo payInfo);

        void showNoTakeWater(TakeWaterOrder takeWaterOrder);

        /**
         * The show methods for respond loading, respond success and no-take-water each have a
         * hidden counterpart below that dismisses the same state.
         */
        void showRespondLoading();

        void showRespondSuccess();

        void noTakeWaterOrderGoTake(TakeWaterOrder takeWaterOrder);

        void showTakeWaterSelect(String orderId);

        /**
         * Card payment has three outcomes: success with a message and order id, a plain failure
         * message, or a failure that needs a recharge.
         */
        void payWithWaterCardSuccess(String msg, String orderId);

        void payWithWaterCardFail(String msg);

        void payWithWaterCardFailForNeedRecharge();

        void hiddenRespondLoading();

        void hiddenRespondSuccess();
        void hiddenNoTakeWater();

        /**
         * Takes the raw response of an insert-coins request, because the model call binds no
         * payload type.
         */
        void insertCoinsSuccess(OldBaseResponse response);

        void insertCoinsFail(String msg);

        void getInsertCoinsStatusSuccess(OldBaseResponse response);

        void getInsertCoinsStatusFail(String msg);

        void getOrderStatusSuccess(OldBaseResponse<TakeWaterOrder> orderStatus);

        void getOrderStatusFail();

        void updateOrderStatusSuccess(OldBaseResponse response);

        void updateOrderStatusFail();

        void getNoTakeWaterOrderSuccess(OldBaseResponse<TakeWaterOrder> noTakeWaterOrder);

        void getNoTakeWaterOrderFail();

        void getPayInfoFailNoTakeWater();

        void getWaterCardSuccess(WaterCardStatus cardStatus);

        void getWaterCardFail();
    }

    //Model 请求当前数据
    interface Model extends IModel {
        Observable<OldBaseResponse<TakeWaterOrder>> getNoTakeWaterOrder(String qrcode);

        Observable<OldBaseResponse<WaterCardStatus>> getWaterCardInfo(String qrcode);

        /**
         * type is the payment type. amount and waterNum are doubles that WaterDetailModel passes
         * to the request unchanged.
         */
        Observable<OldBaseResponse<PayInfo>> getPayInfo(int type, String uuid, double amount, double waterNum);

        Observable<OldBaseResponse> payWithWaterCard(String uuid, double amount, double waterNum, String mCardNo);

        /**
         * merOrderId keys the order status query and update, while the coin calls below take
         * orderId instead.
         */
        Observable<OldBaseResponse<TakeWaterOrder>> getOrderStatus(String merOrderId);

        Observable<OldBaseResponse> updateOrderStatus(String merOrderId);

        Observable<OldBaseResponse> insertCoins(String orderId);

        Observable<OldBaseResponse> getInsertCoinsStatus(String orderId);
    }
}
