/*
 * Handles password reset, password setting and a follow-up login for one view. changePasswd and
 * settingPasswd pass the password through Md5Passwd.getMd5Value and call the model on an io thread
 * while loading is shown. Both share the response mapping built by passwdSubscriber, so both
 * report through changePasswdSuccess or changePasswdFailure. getLoginInfo instead goes through
 * UserManager.INSTANCE.login with its own subscriber, and onDestroy clears the injected services.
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
import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;
import com.us150804.youlife.loginRegister.mvp.view.util.Md5Passwd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 重置密码, 设置密码
 */
@ActivityScope
public class PasswdResetPresenter extends BasePresenter<PasswdResetContract.Model, PasswdResetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PasswdResetPresenter(PasswdResetContract.Model model, PasswdResetContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 忘记密码，修改密码 (密码与登录时一样加密后提交)
     *
     * @param phone
     * @param passwd
     * @param verificode
     */
    public void changePasswd(String phone, String passwd, String verificode) {
        // The model receives Md5Passwd.getMd5Value(passwd) rather than passwd itself, and the
        // trailing 0 is a fixed argument of this call. Scheduling is the same as elsewhere: work
        // runs on io, showLoading runs on the main thread at subscribe, and results and
        // hideLoading arrive on the main thread.
        mModel.changePasswd(phone, Md5Passwd.getMd5Value(passwd), verificode, 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(passwdSubscriber());
    }

    /**
     * 设置密码
     *
     * @param token
     * @param passwd
     */
    public void settingPasswd(String token, String passwd) {
        // Takes a token instead of a phone number and code. The response goes through the same
        // mapping as changePasswd, so the view sees changePasswdSuccess or changePasswdFailure
        // here as well.
        mModel.settingPasswd(token, Md5Passwd.getMd5Value(passwd))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(passwdSubscriber());
    }

    /**
     * Builds a new subscriber on each call, so the two requests never share one instance. Each
     * subscriber captures mErrorHandler as it is at that moment.
     */
    private InterceptErrorHandleSubscriber<OldBaseResponse> passwdSubscriber() {
        return new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                // Success means code 0 only. Any other code calls the failure callback and then
                // shows msg as a short toast.
                if (oldBaseResponse.getCode() == 0) {
                    mRootView.changePasswdSuccess();
                } else {
                    mRootView.changePasswdFailure();
                    ToastUtils.showShort(oldBaseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors also end in changePasswdFailure, but without a toast.
                super.onError(throwable);
                mRootView.changePasswdFailure();
            }
        };
    }

    /**
     * 登录系统
     *
     * @param phone
     * @param passwd
     */
    public void getLoginInfo(String phone, String passwd, int loginFp) {
        // Here passwd goes to UserManager.INSTANCE.login as given, without the Md5Passwd step that
        // changePasswd and settingPasswd apply.
        UserManager.INSTANCE.login(mRootView.getActivity(), mRootView, phone, passwd, "", loginFp,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() == 0) {
                            mRootView.loginSuccess();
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

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. After it the four injected fields are null, while
        // subscribers already created keep their own error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
