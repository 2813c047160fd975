/*
 * Adds a user to a water card's share list. addCardShare sends the request through the model on
 * the io scheduler, delivers the response on the main thread and binds the subscription to the
 * view's lifecycle. A code of 0 reports success to the view; any other code shows the server
 * message as a toast.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.contract.CardShareContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CardSharePresenter extends BasePresenter<CardShareContract.Model, CardShareContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CardSharePresenter(CardShareContract.Model model, CardShareContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The card id, user and phone number are passed to the model unchanged; this method does no
     * checking of its own.
     */
    public void addCardShare(String storeCardId, String user, String phoneNum) {
        mModel.addCardShare(storeCardId, user, phoneNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A null server message is shown as an empty toast. On code 0 only
                        // addCardShareSuccess is called, so the view decides what happens next.
                        if (response.getCode() != 0) ToastUtils.showShort(response.getMsg() == null ? "" : response.getMsg());
                        else mRootView.addCardShareSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base cleanup, so the destroyed presenter
        // keeps none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
