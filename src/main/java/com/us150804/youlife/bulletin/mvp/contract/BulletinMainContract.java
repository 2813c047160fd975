/*
 * Defines the contract for the bulletin home screen. The Model supplies one page of bulletins as
 * an Observable, and the View exposes load-more start and end hooks plus its host Activity.
 */
package com.us150804.youlife.bulletin.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 公告首页
 * </pre>
 */
public interface BulletinMainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void startLoadMore();

        void endLoadMore();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,如是否使用缓存
    interface Model extends IModel {
        /**
         * The list and the total come back inside BulletinMainEntity, wrapped in OldBaseResponse.
         */
        Observable<OldBaseResponse<BulletinMainEntity>> getBulletinList(int pageNo, int pageSize, String communityId, String userId);
    }
}
