/*
 * Pairs a view that is handed one page of payment receipts, or told that loading failed, with a
 * model that fetches that page as an RxJava Observable wrapping the server's response.
 */
package com.us150804.youlife.propertypay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsBeanList;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsEntity;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentRecordsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        /**
         * Receives the receipts as a plain entity list, already unwrapped from the response
         * envelope.
         */
        void queryChargeReceiptSuccess(List<PaymentRecordsEntity> beans);

        void queryChargeReceiptFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The Observable carries a PaymentRecordsBeanList inside the response, not the entity list
         * the view takes, so the caller must unwrap it before calling the view.
         */
        Observable<OldBaseResponse<PaymentRecordsBeanList>> queryChargeReceiptList(int page, int limit);
    }
}
