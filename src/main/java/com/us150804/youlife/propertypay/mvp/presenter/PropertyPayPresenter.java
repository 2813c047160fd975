/*
 * Loads one page of the user's property bills for the bill list screen. The request runs on an io
 * thread, and the result arrives on the main thread as either the page's bean list or a failure
 * callback. Loading is shown and hidden only when isRefresh is false. The stream follows the
 * view's lifecycle, and onDestroy clears the injected helpers.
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
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayBeanList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 物业账单列表的中间层
 */
@ActivityScope
public class PropertyPayPresenter extends BasePresenter<PropertyPayContract.Model, PropertyPayContract.View> {
    /**
     * Filled by field injection after the constructor, so it is null while the constructor runs.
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
    public PropertyPayPresenter(PropertyPayContract.Model model, PropertyPayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取物业账单
     *
     * @param isRefresh 下拉刷新或加载更多时不显示加载框
     */
    public void queryChargeBillings(int page, int limit, boolean isRefresh) {
        // page and limit reach the model unchecked. The io subscribeOn governs the request, while
        // the later main-thread subscribeOn makes the showLoading callback run on the main thread.
        mModel.queryChargeBillings(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The same isRefresh test guards hiding below, so a refresh or load-more call
                    // touches neither loading callback.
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
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PropertyPayBeanList>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PropertyPayBeanList> response) {
                        // Both conditions must hold. For example, code 0 with null data falls to
                        // the else branch, showing msg and calling queryChargeBillingsFail.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mRootView.queryChargeBillingsSuccess(response.getData().getBeanList());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.queryChargeBillingsFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error handling by the base subscriber comes first; then the view
                        // receives the same failure callback a non-zero code gives.
                        super.onError(t);
                        mRootView.queryChargeBillingsFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are null after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
