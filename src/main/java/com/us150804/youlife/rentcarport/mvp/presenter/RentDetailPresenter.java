/*
 * Presenter for the carport rent detail screen. Each public method sends one model request with
 * the logged-in user's token and shows a loading state while it runs. It then reports the result
 * to the view: a response code of 0 passes the result to a success callback, and any other code
 * only shows the server's message. The four injected fields are filled after the constructor runs
 * and are cleared in onDestroy.
 */
package com.us150804.youlife.rentcarport.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;
import com.us150804.youlife.rentcarport.mvp.model.entity.CarportDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads a rented-out carport's detail and recalls (withdraws) it.
 */
@ActivityScope
public class RentDetailPresenter extends BasePresenter<RentDetailContract.Model, RentDetailContract.View> {
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor; each request hands it to its own subscriber at subscribe time.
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
    public RentDetailPresenter(RentDetailContract.Model model, RentDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 车位出租详情
     */
    public void getLeaseParkingRentDetails(String id) {
        // The first subscribeOn puts the model call on the IO scheduler. The second makes the
        // subscribe step, and so showLoading, run on the main thread. observeOn brings results
        // back to the main thread. doFinally hides loading after success, error or disposal, and
        // the lifecycle binding disposes the request when the view's lifecycle ends.
        mModel.getLeaseParkingRentDetails(LoginInfoManager.INSTANCE.getToken(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<CarportDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<CarportDetailEntity> response) {
                        // Code 0 is the only success value; the view receives getData() as it
                        // arrives.
                        if (response.getCode() == 0) {
                            mRootView.rentDetailSucc(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 撤回出租车位
     */
    public void recallParkingArea(String parkingareaid, int isnew) {
        // Same threading and loading order as the detail request; on code 0 the view only learns
        // that the recall went through, with no payload.
        mModel.recallParkingArea(LoginInfoManager.INSTANCE.getToken(), parkingareaid, isnew)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.getCode() == 0) {
                            mRootView.recallParkSucc();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped; injecting members
        // again would set them afresh.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
