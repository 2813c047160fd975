/*
 * Pairs a detail screen that is handed one water order with a model call that loads that order by
 * its uuid string and returns the wrapped response as an observable.
 */
package com.us150804.youlife.ordermanager.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

public interface TakeWaterOrderDetailContract {
    //对于经常使用的关于UI的方法可以定义到USBaseIView.java类中,在继承使用
    //为了使拆分更加细化,所以对于一些细化的回调可以在下面自行添加
    interface View extends USBaseIView {

        void setTakeWaterOrderDetail(TakeWaterOrder takeWaterOrder);
    }

    interface Model extends IModel {
        Observable<OldBaseResponse<TakeWaterOrder>> getTakeWaterOrderDetail(String uuid);

    }
}
