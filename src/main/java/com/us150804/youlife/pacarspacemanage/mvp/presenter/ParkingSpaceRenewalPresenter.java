/*
 * Sends the parking-space renewal for its screen. The presenter asks the model for the request,
 * shows the view's loading state while it runs, and reports the result back to the view. Model and
 * view come through the constructor, while the four @Inject fields are assigned after construction
 * and cleared in onDestroy.
 */
package com.us150804.youlife.pacarspacemanage.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.pacarspacemanage.mvp.contract.ParkingSpaceRenewalContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ParkingSpaceRenewalPresenter extends BasePresenter<ParkingSpaceRenewalContract.Model, ParkingSpaceRenewalContract.View> {
    /**
     * Package-private so the injector and factory in this package can assign them; these fields
     * are still null while the constructor runs.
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
    public ParkingSpaceRenewalPresenter(ParkingSpaceRenewalContract.Model model, ParkingSpaceRenewalContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the renewal; the view closes on success, otherwise the server's message is shown.
     */
    public void renewParkingSpace(String id, String useStartDate, String useEndDate, int rent) {
        // subscribeOn(main) sits nearer the subscriber, so it decides where subscription starts
        // and showLoading runs on the main thread. subscribeOn(io) then moves the model call off
        // it, and doFinally hides loading after completion, error or disposal.
        mModel.renewParkingSpace(id, useStartDate, useEndDate, rent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.renewParkingSpaceSuccess();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A renewParkingSpace call after this would pass a null mErrorHandler to the subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
