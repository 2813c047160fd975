/*
 * Defines the password reset contract. The View learns whether a password change and a follow-up
 * login succeeded. The Model has two requests: one sets a new password from the old one, and the
 * other changes it using a phone number and a verification code.
 */
package com.us150804.youlife.loginRegister.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

public interface PasswdResetContract {
    interface View extends USBaseIView {
        void changePasswdSuccess();

        void changePasswdFailure();

        void loginSuccess();

        void loginFailure();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<OldBaseResponse> settingPasswd(String originPassword, String pwd);

        /**
         * isResetPwd is an int flag that is forwarded as given.
         */
        Observable<OldBaseResponse> changePasswd(final String userPhone, final String pwd, final String code,
                                          int isResetPwd);
    }
}
