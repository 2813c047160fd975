/*
 * Pairs a view that shows one payment receipt's detail, or a failure, with a model that loads that
 * receipt by id as an RxJava Observable.
 */
package com.us150804.youlife.propertypay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.propertypay.mvp.model.entity.RecordsDetailEntity;

import io.reactivex.Observable;

public interface RecordsDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        void receiptDetailSuccess(RecordsDetailEntity entity);

        void receiptDetailFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * receiptId is a long, and the response is a single RecordsDetailEntity rather than a
         * list.
         */
        Observable<OldBaseResponse<RecordsDetailEntity>> queryChargeReceiptDetail(long receiptId);
    }
}
