/*
 * Describes the screen that binds a phone number to an external-account login. The Model can ask
 * whether a phone is already bound for a given type and whether it is registered. The View gets
 * the three outcomes.
 */
package com.us150804.youlife.loginRegister.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

public interface ThirdBindingPhoneContract {
    interface View extends USBaseIView {
        void checkPhoneSuccess();

        void checkPhoenFailure();

        void phoneUnbindThird();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * The implementation calls this int loginFlag and sends it with the phone unchanged.
         */
        Observable<OldBaseResponse> checkPhoneBinding(String telephone, int type);

        Observable<OldBaseResponse> isRegisterPhone(String phone);
    }
}
