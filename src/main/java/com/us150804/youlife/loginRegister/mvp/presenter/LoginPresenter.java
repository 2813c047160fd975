/*
 * Serves the login entry screen with two requests. isRegisterPhone asks the model whether a phone
 * number is registered and hands the returned data to the view. getThirdLoignInfo sends a
 * third-party token and profile details through UserManager.INSTANCE.loginThird and routes the
 * response code to success, unbind or failure callbacks. Both requests answer through
 * InterceptErrorHandleSubscriber instances built with the injected mErrorHandler, and onDestroy
 * clears the injected services.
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
import com.us150804.youlife.loginRegister.mvp.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 登录: 手机号是否注册, 第三方登录
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 判断手机号是否已经注册
     * code 0: 已注册, data 为登录方式(0 验证码登录, 1 密码登录); 其它 code: 未注册
     *
     * @param phone
     */
    public void isRegisterPhone(String phone) {
        // The request runs on an io thread because the first subscribeOn is nearest the source.
        // The later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading
        // happens on the main thread. observeOn moves results to the main thread, doFinally calls
        // hideLoading after success, error or disposal, and bindToLifecycle ends the stream with
        // the view's lifecycle.
        mModel.isRegisterPhone(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() == 0) {
                            // getData is turned into text and then parsed. A numeric 1.0 gives the
                            // text 1.0, then the double 1.0, then the int 1, and the text 0 gives
                            // 0. A fractional value such as 1.7 is cut to 1, and null or
                            // non-numeric data makes parseDouble throw NumberFormatException.
                            mRootView.checkPhoneSuccess((int) Double.parseDouble(String.valueOf(oldBaseResponse.getData())));
                        } else {
                            // Non-zero codes go to checkPhoneFailure without showing the server's
                            // msg.
                            mRootView.checkPhoneFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stream errors go to checkPhoneError, which is separate from
                        // checkPhoneFailure, so the view can tell a failed request from an
                        // unregistered number.
                        super.onError(throwable);
                        mRootView.checkPhoneError();
                    }
                });
    }

    /**
     * 第三方登录
     *
     * @param thirdToken
     * @param type
     */
    public void getThirdLoignInfo(String thirdToken, int type, String account, String headPic) {
        // Unlike isRegisterPhone, this stream is set up inside UserManager, so no threading or
        // loading display is configured here. The subscriber only interprets the result.
        UserManager.INSTANCE.loginThird(mRootView.getActivity(), mRootView, thirdToken, type, account, headPic,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        switch (oldBaseResponse.getCode()) {
                            case 0:
                                mRootView.thirdLoginSuccess();
                                break;
                            // Code 10011 is singled out: the view gets thirdLoginUnbind instead of
                            // thirdLoginFailure, and the server's msg is still shown.
                            case 10011:
                                mRootView.thirdLoginUnbind();
                                ToastUtils.showShort(oldBaseResponse.getMsg());
                                break;
                            default:
                                mRootView.thirdLoginFailure();
                                ToastUtils.showShort(oldBaseResponse.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors always end in thirdLoginFailure, never thirdLoginUnbind, and show
                        // no toast.
                        super.onError(throwable);
                        mRootView.thirdLoginFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing happens after super.onDestroy. Subscribers already created keep the error
        // handler they were built with.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
