/*
 * Declares the create-suggestion screen's MVP pair: the Model uploads a picture file and submits a
 * WorkOrderItem, each returning an Observable of the raw OldBaseResponse. The View receives
 * uploaded picture URLs, clears its page data and can move on to the suggestion list.
 */
package com.us150804.youlife.suggestion.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.suggestion.mvp.model.entity.WorkOrderItem;

import io.reactivex.Observable;

public interface SuggestionMainContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        Activity getActivity();

        void getPicUrl(String url);

        void jmp2SuggestionList();

        void clearPageData();
    }

    //Model推荐使用Rx,便于书写
    interface Model extends IModel {
        Observable<OldBaseResponse> uploadPic(String picFilePath);

        Observable<OldBaseResponse> publishSuggestion(WorkOrderItem workOrderItem);
    }
}
