/*
 * Declares the callbacks for a paged water-order list screen and the model call that fetches one
 * page of orders. The Model returns an observable of the wrapped page response. The View receives
 * that page through getTakeWaterOrderSuccess or getTakeWaterOrderFail, and has separate hooks for
 * ending refresh and load-more.
 */
package com.us150804.youlife.ordermanager.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.PageResponse;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.Observable;

import java.util.List;

public interface TakeWaterOrderContract {
    //对于经常使用的关于UI的方法可以定义到USBaseIView.java类中,在继承使用
    //为了使拆分更加细化,所以对于一些细化的回调可以在下面自行添加
    interface View extends USBaseIView {
        void getTakeWaterOrder();

        void getTakeWaterOrderSuccess(PageResponse<List<TakeWaterOrder>> orderPageResponse);

        void getTakeWaterOrderFail();

        void endLoadMore();

        void endRefresh();

        void completeLoadMore();

        void failLoadMore();
    }

    interface Model extends IModel {
        /**
         * page and limit go into the request body unchanged; TakeWaterOrderModel shows how.
         */
        Observable<OldBaseResponse<PageResponse<List<TakeWaterOrder>>>> getTakeWaterOrderList(int page, int limit);
    }
}
