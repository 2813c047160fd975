/*
 * Drives verification-code login, password login and third-party binding for the login view. Each
 * public method starts a request, through the model or through UserManager, and turns the server's
 * OldBaseResponse code into a call on the view. A code of 0 is success in every method. Non-zero
 * codes lead to a failure or repeat call on the view plus a toast, except in checkVerifiCode,
 * where only 10005 does. The four model-backed requests show loading on subscribe, hide it in
 * doFinally and bind the stream to the view's lifecycle. getSecondDifferent turns the server's
 * last-send time into the seconds passed to the view.
 */
package com.us150804.youlife.loginRegister.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CodeLoginPresenter extends BasePresenter<CodeLoginContract.Model, CodeLoginContract.View> {
    /**
     * These are field-injected after the constructor runs and set to null in onDestroy, so they
     * must not be used once the presenter is destroyed.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The model and view come in through the constructor and are reached below as mModel and
     * mRootView.
     */
    @Inject
    public CodeLoginPresenter(CodeLoginContract.Model model, CodeLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 去获取验证码
     *
     * @param phone
     * @param softType 注册时 (softtype=0app内发送；softtype=1跳转)
     * @param type     1登录，2注册，3忘记密码，4验证旧手机，5更换新手机，6验证微信
     */
    public void sendVerifiCode(String phone, int softType, int type) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called on
        // the main thread. observeOn then delivers results on the main thread before doFinally
        // hides the loading view.
        mModel.sendVerifiCode(phone, softType, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        // For both codes the data field is read as a time string, and
                        // getSecondDifferent turns it into seconds since that time for the view.
                        // Only a non-zero code also toasts the server message.
                        if (oldBaseResponse.getCode() != 0) {
                            mRootView.getCodeRepeat(getSecondDifferent(oldBaseResponse.getData().toString()));
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        } else
                            mRootView.getCodeSuccess(getSecondDifferent(oldBaseResponse.getData().toString()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError hands the error to the shared error handler before the
                        // view is told the send failed.
                        super.onError(throwable);
                        mRootView.getCodeFailure();
                    }
                });
    }

    /**
     * 当前接入第三方，所有的验证码发送
     * <p>
     * 验证手机或微信(需要先授权)         type=6
     * <p>
     * （1）方法类型：POST
     * <p>
     * （2）参数：type=6、internettype=android、appsofttype=0、platform=0、account=openid
     *
     * @param phone
     * @param type        1登录，2注册，3忘记密码，4验证旧手机，5更换新手机，6验证微信，7 第三方注册和绑定
     * @param internetType
     * @param platform
     * @param account     账户流水号（第三方的唯一标识)
     */
    public void thirdBindingSendVerifiCode(String phone, int type, String internetType, int platform, String account) {
        // appSoftType is always sent as 0 here. This chain uses observeOn(io) where sendVerifiCode
        // uses subscribeOn(io). subscribeOn(mainThread) places the subscription, and so
        // showLoading, on the main thread, and the second observeOn delivers results there.
        mModel.thirdBindingSendVerifiCode(phone, type, internetType, 0, platform, account)
                .observeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() != 0) {
                            mRootView.getCodeRepeat(getSecondDifferent(oldBaseResponse.getData().toString()));
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        } else
                            mRootView.getCodeSuccess(getSecondDifferent(oldBaseResponse.getData().toString()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.getCodeFailure();
                    }
                });
    }

    /**
     * 验证码校验
     *
     * @param phone
     * @param verifiCode
     */
    public void checkVerifiCode(final String phone, String verifiCode) {
        mModel.checkVerifiCode(phone, verifiCode)
                .observeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        // Only 10005 and 0 reach the view; any other code does nothing beyond
                        // doFinally hiding the loading view. With no onError override here, a
                        // failed request goes only to the error handler, and the view gets no
                        // checkCodeFailure.
                        switch (oldBaseResponse.getCode()) {
                            case 10005:
                                mRootView.checkCodeFailure();
                                ToastUtils.showShort(oldBaseResponse.getMsg());
                                break;
                            case 0:
                                mRootView.checkCodeSuccess();
                                break;
                        }
                    }
                });
    }

    /**
     * 登录系统
     *
     * @param phone
     * @param passwd
     */
    public void getLoginInfo(String phone, String passwd, int loginFp) {
        String pushID = "";

        // The request is handed to UserManager together with the activity and view. This
        // subscriber only maps the result: 0 to loginEndJump, any other code to loginFailure plus
        // a toast, and errors to loginFailure.
        UserManager.INSTANCE.login(mRootView.getActivity(), mRootView, phone, pushID, passwd, loginFp,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() == 0) {
                            mRootView.loginEndJump();
                        } else {
                            mRootView.loginFailure();
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.loginFailure();
                    }
                });
    }

    /**
     * Logs in with a phone and verification code instead of a password, through
     * UserManager.loginUnRegister. Results are mapped exactly as in getLoginInfo.
     */
    public void getUnregisterLoginInfo(String phone, String verifiCode) {
        UserManager.INSTANCE.loginUnRegister(mRootView.getActivity(),mRootView, phone, verifiCode,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() == 0) {
                            mRootView.loginEndJump();
                        } else {
                            mRootView.loginFailure();
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.loginFailure();
                    }
                });
    }

    public void thirdBinding(String thirdToken, String thirdId, String account
            , String headPic, int sex, String unionId, int type, String phone, String verifiCode) {
        // Sends the third-party account details together with the phone and code, using the same
        // scheduling as checkVerifiCode. Any non-zero code or error ends in thirdBindingFailure.
        mModel.thirdBinding(thirdToken, thirdId, account, headPic, sex, unionId, type, phone, verifiCode)
                .observeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() == 0)
                            mRootView.thirdBindingSuccess();
                        else {
                            mRootView.thirdBindingFailure();
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.thirdBindingFailure();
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
        UserManager.INSTANCE.loginThird(mRootView.getActivity(), mRootView, thirdToken, type, account, headPic,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        // 10011 gets its own view call, thirdLoginUnbind, separate from the other
                        // failures. Every non-zero code toasts the server message, while an error
                        // only calls thirdLoginFailure.
                        switch (oldBaseResponse.getCode()) {
                            case 0:
                                mRootView.thirdLoginSuccess();
                                break;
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
                        super.onError(throwable);
                        mRootView.thirdLoginFailure();
                    }
                });

    }

    /**
     * 这次请求距离上次请求的秒数
     *
     * @param time
     * @return
     */
    public int getSecondDifferent(String time) {
        // Parses the time with TimeUtils.string2Millis, subtracts it from now and caps the result
        // at 60. Example: a time 25.7 s ago gives 25,700 ms and returns 25, and one 90 s ago
        // returns 60. A time 3.5 s in the future gives -3,500 ms, which integer division truncates
        // to -3.
        long timeLong = TimeUtils.string2Millis(time);
        long milliseconds = TimeUtils.getNowMills() - timeLong;
        if (milliseconds >= 60 * 1000)
            return 60;
        else
            return (int) (milliseconds / 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed presenter no longer holds the Application
        // or the other injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
