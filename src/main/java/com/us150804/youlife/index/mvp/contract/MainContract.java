/*
 * Declares the main screen's exchange with the server. The model fetches notice counts, sign-in
 * settings, app message settings, free-login info, and a message sync starting after a given id.
 * The view receives each result or failure and exposes its activity.
 */
package com.us150804.youlife.index.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.AppMsgSetEntity;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseMsg;
import com.us150804.youlife.index.mvp.model.entity.SignSetEntity;
import com.us150804.youlife.index.mvp.model.entity.UserGamSyncEntity;
import com.us150804.youlife.index.mvp.model.entity.UserNoticeEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        Activity getActivity();

        void getUserNoticeCountSuccess(List<UserNoticeEntity> userNoticeEntity);

        void getUserNoticeCountFail();

        void getSignSetSuccess(SignSetEntity signSetEntity);

        void getAppMsgSetSuccess(AppMsgSetEntity appMsgSetEntity);

        void getFreeLoginSuccess();

        /**
         * The success callback receives lastMsgId as a long, but getUserGamSync takes an int. A
         * value carried from here into the next request must therefore fit in int range.
         */
        void getUserGamSyncSuccess(long lastMsgId, List<UserGamSyncEntity> userGamSyncList);

        void getUserGamSyncFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Every method in this model except getFreeLoginInfo takes the token as an explicit
         * argument.
         */
        Observable<OldBaseResponse<List<UserNoticeEntity>>> getUserNoticeCount(String token, int userOrOwnerNoticeCount, String communityId);

        Observable<OldBaseResponse<SignSetEntity>> getUserSignSet(String token, int getWay);

        /**
         * The community id is an int here, while getUserNoticeCount in the same interface takes it
         * as a String.
         */
        Observable<OldBaseResponse<AppMsgSetEntity>> getAppMsgSet(String token, int community_id);

        Observable<OldBaseResponse> getFreeLoginInfo();

        Observable<BaseResponseMsg<List<UserGamSyncEntity>>> getUserGamSync(String token, int lastMsgId);
    }
}
