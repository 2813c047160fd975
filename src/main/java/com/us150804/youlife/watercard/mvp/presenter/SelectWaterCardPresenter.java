/*
 * Loads the WaterCardCommunity list for a given community id and picks the layout the view shows.
 * getWaterCardCommunity passes the id to the model, subscribes on an IO thread, and handles the
 * reply on the main thread. It then shows the error, empty or content layout, and hands the list
 * to the view only in the content case. The four injected fields are set after construction, so
 * mErrorHandler must be in place before a request; onDestroy clears all four.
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
import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardCommunity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 选择所用手机水卡：所选小区可办理的水卡
 */
@ActivityScope
public class SelectWaterCardPresenter extends BasePresenter<SelectWaterCardContract.Model, SelectWaterCardContract.View> {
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
    public SelectWaterCardPresenter(SelectWaterCardContract.Model model, SelectWaterCardContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A non-zero code shows the error layout and an empty list the empty layout; the refresh ends
     * either way.
     */
    public void getWaterCardCommunity(String communityId) {
        // communityId reaches the model unchecked. IO is the subscribeOn that governs the source;
        // the later mainThread one only moves doOnSubscribe, and observeOn puts the callbacks
        // below on the UI thread.
        mModel.getWaterCardCommunity(communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.endRefresh();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<WaterCardCommunity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<WaterCardCommunity>> response) {
                        // Code 0 is the only success value; for example, code 1 shows the error
                        // layout even when data is present.
                        if (response.getCode() != 0) {
                            mRootView.showErrorLayout();
                        } else {
                            // A null list and a zero-size list are both treated as empty, so
                            // setCards only receives a list with at least one card.
                            if (response.getData() == null || response.getData().size() == 0)
                                mRootView.showEmptyLayout();
                            else {
                                mRootView.showContentLayout();
                                mRootView.setCards(response.getData());
                            }
                        }
                    }

                    // Overrides the base subscriber's onError without calling super, so a failure
                    // only shows the error layout; doFinally still ends the refresh.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorLayout();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first. A request started after this gives its subscriber a null
        // error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
