/*
 * Declares the detail screen's MVP pair: the Model fetches one work order's details as an
 * Observable, and the View receives the resulting SuggestionDetailEntity to show.
 */
package com.us150804.youlife.suggestion.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionDetailEntity;

import io.reactivex.Observable;

public interface SuggestionDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        Activity getActivity();

        /**
         * Takes the detail entity carried by the Model's response; how it is rendered is left to
         * the View.
         */
        void getSuggestionDetailData(SuggestionDetailEntity detailEntity);

    }

    //Model推荐使用Rx,便于书写
    interface Model extends IModel {
        Observable<OldBaseResponse<SuggestionDetailEntity>> getSuggestionDetail(String workOrderCode);
    }
}
