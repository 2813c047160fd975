/*
 * Declares the share-order screen: a model that lists a user's shared spaces and revokes one, and
 * a view that receives the list or a bare revoke confirmation.
 */
package com.us150804.youlife.shareparking.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.shareparking.mvp.model.entity.ShareOrderEntity;

import io.reactivex.Observable;

/**
 * des: 预约管理
 */
public interface ShareOrderContract {

    interface View extends USBaseIView {

        /**
         * Receives the whole entity from the list response.
         */
        void getShareSpaceListSuc(ShareOrderEntity shareOrderEntity);

        /**
         * Signals only that the revoke succeeded; no response data is passed on.
         */
        void getRevokeSpaceSuc();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节
    interface Model extends IModel {
        //我的预约列表
        Observable<OldBaseResponse<ShareOrderEntity>> myShareSpaceList(String id, String spaceid);

        //解除预约已分享
        Observable<OldBaseResponse> revokeSpace(int id, String shareuserid);
    }
}
