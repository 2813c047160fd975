/*
 * Connects the CertificationFaceNextContract model and view through BasePresenter. The only
 * behaviour of its own is releasing its four field-injected helpers in onDestroy.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CertificationFaceNextPresenter extends BasePresenter<CertificationFaceNextContract.Model, CertificationFaceNextContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CertificationFaceNextPresenter(CertificationFaceNextContract.Model model, CertificationFaceNextContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the helper references are dropped so the presenter
        // no longer holds the Application or the error handler after the screen ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
