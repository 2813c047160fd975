/*
 * Handles password login for its view. getLoginInfo passes the credentials to
 * UserManager.INSTANCE.login together with a subscriber that maps the response to loginSuccess or
 * loginFailure, and onDestroy drops the injected services.
 */
package com.us150804.youlife.loginRegister.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 密码登录
 */
@ActivityScope
public class LoginPasswdPresenter extends BasePresenter<LoginPasswdContract.Model, LoginPasswdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPasswdPresenter(LoginPasswdContract.Model model, LoginPasswdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 登录系统
     *
     * @param phone
     * @param passwd
     */
    public void getLoginInfo(String phone, String passwd, int loginFp) {
        // The subscriber is built with the current mErrorHandler as a constructor argument, so it
        // keeps that handler even after onDestroy nulls the field. mRootView supplies both the
        // activity and the view argument at call time.
        UserManager.INSTANCE.login(mRootView.getActivity(), mRootView, phone, passwd, "", loginFp,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        // Only code 0 counts as success. Any other code calls loginFailure and
                        // then shows the server's msg as a short toast.
                        if (oldBaseResponse.getCode() == 0) {
                            mRootView.loginSuccess();
                        } else {
                            mRootView.loginFailure();
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError keeps the base subscriber's handling before the view is
                        // told the login failed. Unlike the non-zero code path, no toast is shown
                        // here.
                        super.onError(throwable);
                        mRootView.loginFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are cleared. After this the four injected fields
        // are null, so no later code in the presenter may use them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
