/*
 * Loads the RechargeRecord list for the view and picks the layout to show. getRechargeRecord asks
 * the model for the list, subscribing on an IO thread and handling the reply on the main thread.
 * It then switches the view to the error, empty or content layout, and hands the list over only in
 * the content case. The four injected fields are set after construction, so mErrorHandler must be
 * in place before a request starts; onDestroy clears all four.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.contract.RechargeRecordContract;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 水卡充值记录
 */
@ActivityScope
public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.Model, RechargeRecordContract.View> {
    /**
     * Passed to each subscriber as its error handler. It is null until field injection runs, and
     * null again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Only the model and view come through the constructor; the four fields above are assigned
     * afterwards from outside the class.
     */
    @Inject
    public RechargeRecordPresenter(RechargeRecordContract.Model model, RechargeRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A non-zero code shows the error layout and an empty list the empty layout; the refresh ends
     * either way.
     */
    public void getRechargeRecord() {
        // The first subscribeOn (IO) decides where the model's source is subscribed. The later
        // mainThread subscribeOn only moves the doOnSubscribe step, and observeOn makes the
        // callbacks below run on the main thread, where view calls belong.
        mModel.getRechargeRecord()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.endRefresh();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<RechargeRecord>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<RechargeRecord>> response) {
                        // Code 0 is the only success value; any other code, for example 1, shows
                        // the error layout whatever the data holds.
                        if (response.getCode() != 0) {
                            mRootView.showErrorLayout();
                        } else {
                            // A null list and a zero-size list are treated alike, so
                            // setRechargeRecord only receives a list with at least one record.
                            if (response.getData() == null || response.getData().size() == 0)
                                mRootView.showEmptyLayout();
                            else {
                                mRootView.showContentLayout();
                                mRootView.setRechargeRecord(response.getData());
                            }
                        }
                    }

                    // Overrides the base subscriber's onError without calling super, so a failed
                    // request only shows the error layout; doFinally still ends the refresh.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorLayout();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first. Any request started after this point gives its subscriber
        // a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
