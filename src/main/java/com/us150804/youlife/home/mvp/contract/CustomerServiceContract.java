/*
 * Pairs the view and model roles for the property phone list. The model returns an Observable of
 * the wrapped list response for a user id. The view receives the unwrapped list through
 * getPropertyPhoneListSuccess, and separately gets endRefresh when a refresh finishes.
 */
package com.us150804.youlife.home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.home.mvp.model.entity.CustomerServiceEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CustomerServiceContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        //获取物业电话列表成功
        void getPropertyPhoneListSuccess(List<CustomerServiceEntity> list);

        //刷新后加载结束
        void endRefresh();

        /**
         * Gives callers the host Activity behind this view.
         */
        Activity getActivity();
    }

    //Model用于处理数据,不管是网络请求的数据还是缓存中的数据
    interface Model extends IModel {

        //获取物业电话列表
        Observable<ListBaseResponse<List<CustomerServiceEntity>>> getPropertyPhoneList(String userId);
    }
}
