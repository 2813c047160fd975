/*
 * Pairs a login View, which gets phone-check and external-login outcomes, with a Model whose only
 * request asks whether a phone number is registered.
 */
package com.us150804.youlife.loginRegister.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends USBaseIView {
        /**
         * The int code comes from the caller and is not defined by this contract.
         */
        void checkPhoneSuccess(int code);

        void checkPhoneFailure();

        void checkPhoneError();

        void thirdLoginSuccess();

        void thirdLoginUnbind();

        void thirdLoginFailure();

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<OldBaseResponse> isRegisterPhone(String phone);
    }
}
