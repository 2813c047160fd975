/*
 * Declares the notice tab. The model fetches notices for a community id. The view starts a
 * refresh, receives the list or a failure, and exposes an Activity.
 */
package com.us150804.youlife.index.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface NewsNoticeContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        /**
         * This is typed only as Activity, so callers see no members specific to the main activity.
         */
        Activity getMainActivity();

        void onRefresh();

        void getNoticeListSuccess(List<NewsNoticeListEntity> noticeList);

        void getNoticeListFailure();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<OldBaseResponse<List<NewsNoticeListEntity>>> getNewsNoticeList(String communityId);
    }
}
