/*
 * Declares the password-login View callbacks for success, failure and access to the hosting
 * Activity. Its Model adds nothing to IModel.
 */
package com.us150804.youlife.loginRegister.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;

public interface LoginPasswdContract {
    interface View extends USBaseIView {

        void loginSuccess();

        void loginFailure();

        Activity getActivity();

    }

    interface Model extends IModel {

    }
}
