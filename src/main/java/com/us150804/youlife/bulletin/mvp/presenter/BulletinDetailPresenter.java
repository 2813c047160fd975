/*
 * Presenter for the bulletin detail screen. It keeps the model and view passed to its constructor,
 * gets four framework services through field injection after it is built, and clears those four
 * references in onDestroy.
 */
package com.us150804.youlife.bulletin.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BulletinDetailPresenter extends BasePresenter<BulletinDetailContract.Model, BulletinDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BulletinDetailPresenter(BulletinDetailContract.Model model, BulletinDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected services are cleared after the base teardown, so the presenter keeps no
        // further references to them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
