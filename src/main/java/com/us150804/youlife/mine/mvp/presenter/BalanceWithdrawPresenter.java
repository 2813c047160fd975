/*
 * Sends a balance withdrawal request for the logged-in user and reports the outcome to the view.
 * cashBalance uses the same loading, threading and lifecycle chain as AddHousePresenter. A failed
 * response goes to a dedicated failure callback instead of a plain message.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 余额提现
 */
@ActivityScope
public class BalanceWithdrawPresenter extends BasePresenter<BalanceWithdrawContract.Model, BalanceWithdrawContract.View> {
    /**
     * Handed to the subscriber in cashBalance; it is injected after construction and cleared in
     * onDestroy.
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
    public BalanceWithdrawPresenter(BalanceWithdrawContract.Model model, BalanceWithdrawContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 余额提现
     */
    public void cashBalance(int paytype, String money) {
        // The token is read from LoginInfoManager when cashBalance is called, not when the
        // presenter is built, so the current login is used. paytype and money go to the model
        // unchanged, and the amount string is not checked.
        mModel.cashBalance(LoginInfoManager.INSTANCE.getToken(), paytype, money)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListMapBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListMapBaseResponse response) {
                        // A non-success response calls cashBalanceFailure with the server message
                        // rather than showMessage, so the view handles that case through its own
                        // callback.
                        if (response.isSuccess()) {
                            mRootView.cashBalanceSuccess();
                        } else {
                            mRootView.cashBalanceFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
