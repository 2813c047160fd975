/*
 * Fetches one page of water-taking orders and reports the result to the view, either as success
 * with the page or as failure. The request runs on an io thread and is observed on the main
 * thread. No loading indicator is shown; endRefresh runs in doFinally after success, error or
 * disposal. The chain is bound to the view's lifecycle, and onDestroy releases the injected
 * fields.
 */
package com.us150804.youlife.ordermanager.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.PageResponse;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 取水订单列表（分页）
 */
@ActivityScope
public class TakeWaterOrderPresenter extends BasePresenter<TakeWaterOrderContract.Model, TakeWaterOrderContract.View> {
    /**
     * This is handed to the subscriber each time a list request is built.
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
    public TakeWaterOrderPresenter(TakeWaterOrderContract.Model model, TakeWaterOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A non-zero code, a missing page or a failed request reports getTakeWaterOrderFail; the view
     * tells the first page from later ones. The refresh ends either way.
     */
    public void getTakeWaterOrderList(int page, int limit) {
        // page and limit go to the model as given; no range is checked here. doOnSubscribe does
        // nothing, so the second subscribeOn only moves the subscription onto the main thread.
        mModel.getTakeWaterOrderList(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.endRefresh();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PageResponse<List<TakeWaterOrder>>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PageResponse<List<TakeWaterOrder>>> response) {
                        // Example: code 0 with a page object calls getTakeWaterOrderSuccess with
                        // that PageResponse unchanged, even if its list is empty. Code 0 with null
                        // data goes to the failure callback.
                        if (response.getCode() != 0 || response.getData() == null) mRootView.getTakeWaterOrderFail();
                        else mRootView.getTakeWaterOrderSuccess(response.getData());
                    }

                    // This override does not call super, so the subscriber's default error path is
                    // skipped. The view hears of network failures through the same callback as
                    // server refusals.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.getTakeWaterOrderFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared only after the base cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
