/*
 * Declares the notice list screen's contract: the model loads a page of NewsNoticeInfoEntity items
 * and claims a red packet, each as an Observable of OldBaseResponse, while the view has success
 * and failure callbacks for both plus refresh and batch-operation hooks.
 */
package com.us150804.youlife.newsnotice.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;

import io.reactivex.Observable;

import java.util.List;

public interface NewsNoticeInfoContract {

    interface View extends USBaseIView {
        void getNoticeInfoListSuccess(List<NewsNoticeInfoEntity> dateList);

        void getNoticeInfoListFailure();

        Activity getActivity();

        void hideRefresh();

        void newsBatchOperationSuccess(int operation, List<String> ids);

        /**
         * 领取红包成功
         */
        void receiveRedPacketSuccess(List<ReceiveRedPacket> list, int position, int amount);

        /**
         * 领取红包失败
         */
        void receiveRedPacketFailure();
    }

    interface Model extends IModel {
        /**
         * Both page-number paging through pageindex and pagesize and a lastid value are sent;
         * NewsNoticeInfoModel forwards all five arguments as given.
         */
        Observable<OldBaseResponse<List<NewsNoticeInfoEntity>>> getNewsNoticeInfoList(String token, int pageindex, int pagesize, String lastid, int isdel);

        Observable<OldBaseResponse<List<ReceiveRedPacket>>> receiveRedPacket(String token, String userticketid, String orderId);
    }
}
