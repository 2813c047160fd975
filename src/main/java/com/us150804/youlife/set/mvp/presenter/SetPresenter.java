/*
 * Runs the password check before logout. logoutCheckPwd sends the current login token through the
 * model and shows loading around the request. It maps the response, or any error, to one of the
 * view's three callbacks. Its error handler is a field that onDestroy clears, so the check must
 * run before that.
 */
package com.us150804.youlife.set.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.set.mvp.contract.SetContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 设置
 */
@ActivityScope
public class SetPresenter extends BasePresenter<SetContract.Model, SetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SetPresenter(SetContract.Model model, SetContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 退出登录前,服务器校验是否设置过密码
     * code 0 且返回 password: 已设置; code 0 无 password: 未设置密码; 其它: 校验失败
     */
    public void logoutCheckPwd() {
        // The token is read from LoginInfoManager at call time. The first subscribeOn puts the
        // request on the io scheduler, while the second makes doOnSubscribe, and so showLoading,
        // run on the main thread. doFinally hides the loading view after success, error or
        // disposal.
        mModel.logoutCheckPwd(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        // The code is checked before the data, so a non-zero code fails even when
                        // data is present. For example, code 0 with data "" counts as unset, and
                        // code 0 with any non-empty data counts as set.
                        if (oldBaseResponse.getCode() != 0) {
                            mRootView.logoutCheckPwdFailure();
                        } else if (oldBaseResponse.getData() == null || TextUtils.isEmpty(oldBaseResponse.getData().toString())) {
                            mRootView.logoutCheckPwdUnset();
                        } else {
                            mRootView.logoutCheckPwdSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base subscriber's error handling runs first. The view then gets the
                        // same failure callback as for a non-zero code.
                        mRootView.logoutCheckPwdFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
