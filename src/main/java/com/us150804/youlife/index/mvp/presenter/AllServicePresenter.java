/*
 * Presenter for the all-services screen that issues no requests. It holds only the model, the view
 * and four app-wide objects, which injection fills after construction and onDestroy clears.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.index.mvp.contract.AllServiceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 全部服务：服务列表由首页传入，这里没有请求
 */
@ActivityScope
public class AllServicePresenter extends BasePresenter<AllServiceContract.Model, AllServiceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AllServicePresenter(AllServiceContract.Model model, AllServiceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs first, while the fields are still set. Afterwards the four references
     * are null, so any later use of them throws NullPointerException.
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
