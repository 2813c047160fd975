/*
 * Defines paged loading of one channel's news items. The model fetches a page by user id, channel
 * id and page number. The view gets the list on success, a no-argument call on failure, and
 * endRefresh once refreshing stops. Unlike the other contracts here, the view exposes a concrete
 * ZakerNewsActivity rather than a plain Activity.
 */
package com.us150804.youlife.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;
import com.us150804.youlife.home.mvp.view.activity.ZakerNewsActivity;

import io.reactivex.Observable;

import java.util.List;

public interface ZakerNewsListContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        //获取Zaker频道内容列表 成功
        void getChannelInfoListSuccess(List<ZakerNewsListEntity> list);

        /**
         * Typed to the concrete host activity, so any implementation of this view is tied to that
         * one activity class.
         */
        ZakerNewsActivity getZakerNewsActivity();

        //获取Zaker频道内容列表 失败
        void getChannelInfoListFailure();

        //刷新后加载结束
        void endRefresh();
    }

    //Model用于处理数据,不管是网络请求的数据还是缓存中的数据
    interface Model extends IModel {

        //获取Zaker频道内容列表
        Observable<ListBaseResponse<List<ZakerNewsListEntity>>> getChannelInfoList(String ouId, String depId, int p);
    }
}
