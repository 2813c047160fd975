/*
 * Declares a paged integral list. The Model fetches one page at a time, and the View drives
 * loading through getIntegralList and onRefresh, then ends the refresh or load-more state with its
 * own callbacks.
 */
package com.us150804.youlife.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.IntegralList;

import io.reactivex.Observable;

import java.util.List;

public interface IntegralListContract {
	//对于经常使用的关于UI的方法可以定义到USBaseIView中，如显示隐藏进度条，和显示文字消息
	public interface View extends USBaseIView {

        void onRefresh();

        void getIntegralListSuccess(List<IntegralList> integralList);

        void getIntegralListFail();

        void endRefresh();

        void endLoadMore();

        void failLoadMore();

        /**
         * Declared on the View, so the screen itself starts each fetch.
         */
        void getIntegralList();

        void completeLoadMore();
    }

	public interface Model extends IModel {

        Observable<ListBaseResponse<List<IntegralList>>> getIntegralList(int page);
    }
}
