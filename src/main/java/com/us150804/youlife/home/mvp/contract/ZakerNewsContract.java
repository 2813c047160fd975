/*
 * Defines the subscribed-channel lookup. The model's getUserChannelList emits a
 * UserNewsChannelResponse for a user id. The view is handed that whole response object on success,
 * not an unwrapped list, so the caller must read the channels out of it.
 */
package com.us150804.youlife.home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.home.mvp.model.entity.UserNewsChannelResponse;

import io.reactivex.Observable;

public interface ZakerNewsContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        //获取用户-新闻订阅列表成功
        void getUserChannelListSuccess(UserNewsChannelResponse response);

        Activity getActivity();
    }

    //Model用于处理数据,不管是网络请求的数据还是缓存中的数据
    interface Model extends IModel {

        //获取用户-新闻订阅列表
        Observable<UserNewsChannelResponse> getUserChannelList(String userId);
    }
}
