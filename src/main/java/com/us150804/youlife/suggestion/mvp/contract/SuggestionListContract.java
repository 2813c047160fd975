/*
 * Declares the list screen's MVP pair: the Model requests one page of a user's work orders, and
 * the View exposes paging hooks for loading more rows plus a footer view with its click listener.
 */
package com.us150804.youlife.suggestion.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;

import io.reactivex.Observable;

public interface SuggestionListContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        Activity getActivity();

        void startLoadMore();

        void endLoadMore();

        android.view.View addFooterView(android.view.View.OnClickListener listener);

        void removeFooterView();

        android.view.View.OnClickListener mOnClickListener();
    }

    //Model推荐使用Rx,便于书写
    interface Model extends IModel {
        /**
         * In SuggestionListModel, currentPage and rowPerPage are sent as the request's page and
         * limit values.
         */
        Observable<OldBaseResponse<SuggestionListEntity>> getSuggestionList(String userId, int currentPage, int rowPerPage);
    }
}
