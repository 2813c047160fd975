/*
 * Defines the model and view sides for listing third-party bindings: the model turns a token into
 * a ListBaseResponse stream of ThirdBindListEntity items, and the view gets either the list or a
 * failure call, plus a user-info success signal that carries no data.
 */
package com.us150804.youlife.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface PersonalInfoContract {

    interface Model extends IModel {
        /**
         * 获取绑定的第三方
         * @param token
         * @return
         */
        Observable<ListBaseResponse<List<ThirdBindListEntity>>> getBindList(String token);
    }

    interface View extends USBaseIView {
        void getMyUserInfoSuccess();

        /**
         * 获取绑定第三方成功
         * @param lists
         */
        void getBindListSuccess(List<ThirdBindListEntity> lists);

        /**
         * 获取绑定第三方失败处理
         */
        void getBindListFailure();

        /**
         * Returns the Activity behind the view.
         */
        Activity getActivity();
    }
}
