/*
 * Describes a single bill's detail and payment screen. The model loads one bill by id, requests
 * payment info for a user and that bill, and asks for a payment's result. Each request has view
 * callbacks for success, and loading and the result check also have a failure callback.
 */
package com.us150804.youlife.propertypay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.propertypay.mvp.model.entity.PayInfoEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayDetailEntity;

import io.reactivex.Observable;

public interface PropertyPayDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        void billingDetailSuccess(PropertyPayDetailEntity entity);

        void billingDetailFail();

        /**
         * The model's getPayInfo takes no payType, so the caller must carry it and pass it back
         * here alongside the info.
         */
        void getPayInfoSuccess(PayInfoEntity payInfoEntity, int payType);

        /**
         * A failed request goes to payResultFail instead, so the boolean here only reflects the
         * server's answer.
         */
        void payResultSuccess(boolean isPaySuccess);

        void payResultFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<OldBaseResponse<PropertyPayDetailEntity>> queryChargeBillingDetail(long billingId);

        Observable<OldBaseResponse<PayInfoEntity>> getPayInfo(String userId, long billingId);

        /**
         * Returns a Boolean inside the response envelope, for the given user and trade number.
         */
        Observable<OldBaseResponse<Boolean>> queryPayResult(String userId,long tradeNo);
    }
}
