/*
 * Presenter that passes its model and view to BasePresenter and holds four field-injected helpers,
 * which its factory fills after construction and onDestroy releases.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.certification.mvp.contract.CertifictCardContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 身份证识别：页面的请求由 CertifictManager 完成，这里只持有注入的帮助对象
 */
@ActivityScope
public class CertifictCardPresenter extends BasePresenter<CertifictCardContract.Model, CertifictCardContract.View> {
    /**
     * Package-private and non-final so the members injector in this package can assign it after
     * construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CertifictCardPresenter(CertifictCardContract.Model model, CertifictCardContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Clears those helpers on teardown, so they are null for any code that runs afterwards.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs first, while the helpers are still set.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
