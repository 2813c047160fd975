/*
 * Presenter for the card screen that starts no requests: it receives the model and view through
 * its constructor plus four injected helpers, and clears the helpers in onDestroy after the base
 * cleanup.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.mine.mvp.contract.MyCardContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 卡包
 */
@ActivityScope
public class MyCardPresenter extends BasePresenter<MyCardContract.Model, MyCardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger passes the model and view here; the base class keeps them as mModel and mRootView.
     */
    @Inject
    public MyCardPresenter(MyCardContract.Model model, MyCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
