/*
 * Handles binding a phone number to a third-party login. It asks the model whether the number is
 * free for the given platform, then moves the view either to the next step or to a failure state.
 * The four framework fields arrive after construction through
 * ThirdBindingPhonePresenter_MembersInjector, and onDestroy releases them, so checkPhoneBinding
 * only works between injection and onDestroy.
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
import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 第三方登录绑定手机号
 */
@ActivityScope
public class ThirdBindingPhonePresenter extends BasePresenter<ThirdBindingPhoneContract.Model, ThirdBindingPhoneContract.View> {
    /**
     * Package-private so the injector in this package can assign it. It is passed to the
     * subscriber in checkPhoneBinding.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ThirdBindingPhonePresenter(ThirdBindingPhoneContract.Model model, ThirdBindingPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 检查手机号是否已绑定该平台的第三方账号
     * code 0: 未绑定, 去验证码界面绑定; 其它 code: 不能绑定, 提示服务器信息
     *
     * @param phone
     * @param type  第三方平台
     */
    public void checkPhoneBinding(String phone, int type) {
        // The first subscribeOn puts the request on the io scheduler. The second makes
        // doOnSubscribe, and so showLoading, run on the main thread. Results arrive on the main
        // thread, and doFinally hides the loader after success, error or disposal.
        mModel.checkPhoneBinding(phone, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        // Example: code 0 calls checkPhoneSuccess and then phoneUnbindThird, while
                        // code 1 calls checkPhoenFailure and shows the server's msg as a toast.
                        if (oldBaseResponse.getCode() == 0) {
                            mRootView.checkPhoneSuccess();
                            mRootView.phoneUnbindThird();
                        } else {
                            mRootView.checkPhoenFailure();
                            ToastUtils.showShort(oldBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base subscriber handles the error first, then the view is reset
                        // through checkPhoenFailure.
                        super.onError(throwable);
                        mRootView.checkPhoenFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so a later checkPhoneBinding would hand a null
        // mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
