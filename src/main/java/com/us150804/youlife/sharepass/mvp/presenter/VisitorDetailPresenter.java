/*
 * Serves the visitor pass detail screen: getTrafficInfo loads one pass by its id and removeTraffic
 * voids it, both through the contract model. Every outcome reaches the view as a success or fail
 * callback. Both methods build the same chain: the model call runs on an io thread, a loading
 * indicator is shown on subscribe and hidden in doFinally, and results are delivered on the main
 * thread. Each chain is bound to the view's lifecycle.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficDetail;
import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 访客通行详情与作废
 */
@ActivityScope
public class VisitorDetailPresenter extends BasePresenter<VisitorDetailContract.Model, VisitorDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public VisitorDetailPresenter(VisitorDetailContract.Model model, VisitorDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 通行详情
     */
    public void getTrafficInfo(String trafficId) {
        // The later subscribeOn(mainThread) decides where subscription starts, so showLoading in
        // doOnSubscribe runs on the main thread, while the earlier subscribeOn(io) moves the model
        // call itself to an io thread. doFinally hides the indicator after success, after error,
        // or when the lifecycle binding disposes the chain.
        mModel.getTrafficInfo(trafficId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<MapBaseResponse<MyTrafficDetail>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(MapBaseResponse<MyTrafficDetail> response) {
                        // A success flag with a null map still counts as failure: isSuccess true
                        // with getMap null goes to getTrafficInfoFail, so the success callback
                        // only ever receives a non-null detail.
                        if (response.isSuccess() && response.getMap() != null) {
                            mRootView.getTrafficInfoSuccess(response.getMap());
                        } else {
                            mRootView.getTrafficInfoFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides without calling super, so a stream error such as a network
                        // failure reaches the view only as getTrafficInfoFail.
                        mRootView.getTrafficInfoFail();
                    }
                });
    }

    /**
     * 作废通行
     */
    public void removeTraffic(String trafficId) {
        mModel.removeTraffic(trafficId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Only the success flag is read here; a false flag and a stream error both
                        // end in removeTrafficFail.
                        if (response.isSuccess()) {
                            mRootView.removeTrafficSuccess();
                        } else {
                            mRootView.removeTrafficFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.removeTrafficFail();
                    }
                });
    }


    /**
     * Clears those helpers on teardown, so they are null for any code that runs afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
