/*
 * Defines saving a user's chosen news channels. The model sends the user id and one channel string
 * and returns an Observable of BaseResponse. On success the view is called back with the saved
 * channel string.
 */
package com.us150804.youlife.home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.BaseResponse;

import io.reactivex.Observable;

public interface ZakerUserChannelContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        Activity getActivity();

        //保存用户收藏的频道 成功
        void saveChannelsSuccess(String channels);
    }

    //Model用于处理数据,不管是网络请求的数据还是缓存中的数据
    interface Model extends IModel {

        //保存用户收藏的新闻频道
        Observable<BaseResponse> saveChannels(String userId, String myChannelId);
    }
}
