/*
 * Loads one water-taking order by its uuid and either hands it to the view or shows the server
 * message as a toast. The request runs on an io thread and its result is observed on the main
 * thread. The loading indicator is shown when the subscription starts and hidden in doFinally, so
 * it clears after success, error or disposal. The chain is bound to the view's lifecycle, and
 * onDestroy drops the injected fields after the base cleanup.
 */
package com.us150804.youlife.ordermanager.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 取水订单详情
 */
@ActivityScope
public class TakeWaterOrderDetailPresenter extends BasePresenter<TakeWaterOrderDetailContract.Model, TakeWaterOrderDetailContract.View> {
    /**
     * This is read when getTakeWaterOrderDetail builds its subscriber, not when the presenter is
     * constructed, so it holds whatever was injected by the time of each call.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public TakeWaterOrderDetailPresenter(TakeWaterOrderDetailContract.Model model, TakeWaterOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A non-zero code or no order shows the server message.
     */
    public void getTakeWaterOrderDetail(String uuid) {
        // The first subscribeOn puts the model call on the io scheduler. The second makes the
        // subscription, and so doOnSubscribe and showLoading, happen on the main thread.
        mModel.getTakeWaterOrderDetail(uuid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<TakeWaterOrder>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<TakeWaterOrder> response) {
                        // Example: code 0 with an order calls setTakeWaterOrderDetail. Code 0 with
                        // null data, or any other code, leaves the view as it was. A failed
                        // request never reaches this method; it goes to the subscriber's own error
                        // path.
                        if (response.getCode() != 0 || response.getData() == null) ToastUtils.showShort(response.getMsg());
                        else mRootView.setTakeWaterOrderDetail(response.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared only after super.onDestroy has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
