/*
 * Presenter for the page that switches between the sent and received visitor lists. It gets its
 * model and view through the constructor and four helpers through field injection afterwards. It
 * makes no requests of its own, so apart from construction its only behaviour is releasing those
 * helpers in onDestroy.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的访客：页面只切换发出与收到两个列表
 */
@ActivityScope
public class MyVisitorListPresenter extends BasePresenter<MyVisitorListContract.Model, MyVisitorListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Only model and view arrive here; the four helper fields are still null while this
     * constructor runs.
     */
    @Inject
    public MyVisitorListPresenter(MyVisitorListContract.Model model, MyVisitorListContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Clears those helpers on teardown, so they are null for any code that runs afterwards.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs first, while the helper fields are still set.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
