/*
 * Declares the contract for a code-login screen. The View gets one callback for each outcome of
 * sending a code, checking it, logging in, and linking or binding an external account. The Model
 * returns each network request as an RxJava Observable of OldBaseResponse.
 */
package com.us150804.youlife.loginRegister.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

public interface CodeLoginContract {
    interface View extends USBaseIView {
        void getCodeSuccess(int type);
        void getCodeFailure();
        /**
         * This takes an int resource id rather than text, so a repeated-send notice can come from
         * a string resource.
         */
        void getCodeRepeat(int resId);
        void checkCodeSuccess();
        void checkCodeFailure();
        void loginSuccess();
        void loginEndJump();
        void loginFailure();
        void thirdLoginSuccess();
        void thirdLoginFailure();
        void thirdLoginUnbind();
        void thirdBindingSuccess();
        void thirdBindingFailure();

        /**
         * Gives callers that need an Android context a way to reach the hosting Activity through
         * the View.
         */
        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * The third parameter is called way here and idWay in the implementation; the int is
         * passed through unchanged.
         */
        Observable<OldBaseResponse> sendVerifiCode(String phone, int codetype, int way);

        Observable<OldBaseResponse> thirdBindingSendVerifiCode(String telephone, int codetype, String openId,
                                                            int type, int idWay, String authoriztionNo);

        Observable<OldBaseResponse> checkVerifiCode(String phone, String code);

        Observable<OldBaseResponse> thirdBinding(String openID,
                                          String unionID,
                                          String nickname,
                                          String headImgUrl,
                                          int sex,
                                          String mobile,
                                          int loginFlag,
                                          String loginPwd,
                                          String verifyCode);
    }
}
