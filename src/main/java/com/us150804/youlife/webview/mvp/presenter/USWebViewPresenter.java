package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.webview.mvp.contract.USWebViewContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Web page screen: the page talks to native code through the JS bridge, so no requests are defined here.
 * The helpers are set after construction.
 */
@ActivityScope
public class USWebViewPresenter extends BasePresenter<USWebViewContract.Model, USWebViewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public USWebViewPresenter(USWebViewContract.Model model, USWebViewContract.View rootView) {
        super(model, rootView);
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
