/*
 * Fetches one payment receipt's detail by id and passes the result to the view.
 * queryChargeReceiptDetail runs the model call on an I/O thread and shows loading when subscribed.
 * It hides loading once the stream ends, by success or by error. Code 0 goes to
 * receiptDetailSuccess, while any other code or a thrown error ends in receiptDetailFail. The
 * stream is bound to the view's lifecycle, and onDestroy clears the injected fields after the base
 * cleanup.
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
import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;
import com.us150804.youlife.propertypay.mvp.model.entity.RecordsDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 缴费详情的中间层
 */
@ActivityScope
public class RecordsDetailPresenter extends BasePresenter<RecordsDetailContract.Model, RecordsDetailContract.View> {
    /**
     * Set after construction by RecordsDetailPresenter_MembersInjector, which writes these
     * package-visible fields directly.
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
    public RecordsDetailPresenter(RecordsDetailContract.Model model, RecordsDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取缴费记录详情
     */
    public void queryChargeReceiptDetail(long receiptId) {
        // The first subscribeOn puts the model call on the I/O pool. The later
        // subscribeOn(mainThread) only governs the doOnSubscribe above it, so showLoading runs on
        // the main thread.
        mModel.queryChargeReceiptDetail(receiptId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<RecordsDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<RecordsDetailEntity> response) {
                        // A non-zero code first shows the response message and then calls the
                        // failure callback, so the view gets both.
                        if (response.getCode() == 0) {
                            mRootView.receiptDetailSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.receiptDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, then the view gets the same
                        // failure callback as for a non-zero code.
                        super.onError(t);
                        mRootView.receiptDetailFail();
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
