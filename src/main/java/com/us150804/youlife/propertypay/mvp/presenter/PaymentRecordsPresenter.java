/*
 * Loads one page of payment receipts for the records screen. The model's request runs on an io
 * thread, its result comes back on the main thread, and the view receives either the page's list
 * or a failure callback. Loading indicators appear only for calls made with isRefresh false. The
 * stream is bound to the view's lifecycle, and onDestroy clears the injected helpers.
 */
package com.us150804.youlife.propertypay.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;
import com.us150804.youlife.propertypay.mvp.model.entity.PaymentRecordsBeanList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 缴费记录的中间层
 */
@ActivityScope
public class PaymentRecordsPresenter extends BasePresenter<PaymentRecordsContract.Model, PaymentRecordsContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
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
    public PaymentRecordsPresenter(PaymentRecordsContract.Model model, PaymentRecordsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取缴费记录
     *
     * @param isRefresh 下拉刷新或加载更多时不显示加载框
     */
    public void queryChargeReceiptList(int page, int limit, boolean isRefresh) {
        // page and limit go to the model unchecked. The first subscribeOn runs the request on io,
        // and the second, placed after doOnSubscribe, moves the showLoading callback onto the main
        // thread.
        mModel.queryChargeReceiptList(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isRefresh is tested the same way here and in doAfterTerminate, so one call
                    // either shows and hides the loading box or does neither.
                    if (!isRefresh)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (!isRefresh)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PaymentRecordsBeanList>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PaymentRecordsBeanList> response) {
                        // Success needs code 0 and non-null data. For example, code 0 with data
                        // null takes the else branch, which shows msg and calls
                        // queryChargeReceiptFail.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mRootView.queryChargeReceiptSuccess(response.getData().getBeanList());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.queryChargeReceiptFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber, built with mErrorHandler, handles the throwable
                        // first. The view then gets the same fail callback as for a non-zero code.
                        super.onError(t);
                        mRootView.queryChargeReceiptFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy these fields read null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
