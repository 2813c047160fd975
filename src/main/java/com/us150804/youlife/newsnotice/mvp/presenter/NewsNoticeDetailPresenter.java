/*
 * MVP presenter for the notice detail screen. It asks the model whether a correction setting is on
 * and passes the answer to the view. Dagger creates it with the model and view through the
 * constructor, then fills the four framework fields. onDestroy clears those fields again.
 */
package com.us150804.youlife.newsnotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseCorrect;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 消息详情介绍页面
 */
@ActivityScope
public class NewsNoticeDetailPresenter extends BasePresenter<NewsNoticeDetailContract.Model, NewsNoticeDetailContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    public NewsNoticeDetailPresenter(NewsNoticeDetailContract.Model model, NewsNoticeDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Queries with the current login token and the fixed arguments 0 and 1. The request runs on IO
     * and results arrive on the main thread. The subscription is bound to the view's lifecycle, so
     * it ends when the view ends.
     */
    public void checkCorrectionSet() {
        mModel.indexIsCorrectionSet(LoginInfoManager.INSTANCE.getToken(), 0, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponseCorrect>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponseCorrect response) {
                        // Only code 0 reaches the view; any other code is dropped without a
                        // callback.
                        if (response.getCode() == 0) {
                            mRootView.checkCorrectionSetSuccess(response.getIsset());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the fields are cleared here, checkCorrectionSet must not run after destroy, or
        // the subscriber gets a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
