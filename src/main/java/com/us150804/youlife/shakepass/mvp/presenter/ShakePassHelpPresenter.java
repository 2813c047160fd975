/*
 * Presenter for the shake-to-open help screen. It passes its model and view to the base class and
 * holds four framework helpers written into its fields after construction. Its only behaviour of
 * its own is clearing those helpers on destroy.
 */
package com.us150804.youlife.shakepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 摇一摇开门帮助页
 */
@ActivityScope
public class ShakePassHelpPresenter extends BasePresenter<ShakePassHelpContract.Model, ShakePassHelpContract.View> {
    /**
     * Package-private so the members injector in this package can assign it directly; the same
     * holds for the three fields below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Only the model and view arrive here, so the helper fields are still null while this runs.
     */
    @Inject
    public ShakePassHelpPresenter(ShakePassHelpContract.Model model, ShakePassHelpContract.View rootView) {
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
