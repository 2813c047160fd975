/*
 * Fetches the integral balance for the points screen and passes it to the view on the main thread,
 * forwarding the netType string to the model unchanged. No loading indicator is shown; instead the
 * view's refresh is ended once the request completes or fails, and the chain is bound to the
 * view's lifecycle.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;
import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 积分中心
 */
@ActivityScope
public class MyIntegralPresenter extends BasePresenter<MyIntegralContract.Model, MyIntegralContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger passes the model and view here; the base class exposes them as mModel and mRootView.
     */
    @Inject
    public MyIntegralPresenter(MyIntegralContract.Model model, MyIntegralContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 积分余额
     */
    public void getBalanceIntegral(String netType) {
        // Network work on an IO thread, callbacks on the main thread; without observeOn the view
        // methods below would run off the main thread.
        mModel.getBalanceIntegral(netType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<BalanceIntegralEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<BalanceIntegralEntity> response) {
                        // Uses the OldBaseResponse wrapper; on success its data goes to the view
                        // as-is, otherwise only the message is shown.
                        if (response.isSuccess()) {
                            mRootView.getBalanceIntegralSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
