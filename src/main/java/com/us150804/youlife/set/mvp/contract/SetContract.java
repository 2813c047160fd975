/*
 * Pairs a settings view that receives one of three password-check outcomes with a model that
 * returns that check as an Observable for a given token.
 */
package com.us150804.youlife.set.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

public interface SetContract {

    interface View extends USBaseIView {

        void logoutCheckPwdSuccess();

        void logoutCheckPwdUnset();

        void logoutCheckPwdFailure();

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<OldBaseResponse> logoutCheckPwd(String token);
    }
}
