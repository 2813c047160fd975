/*
 * Presenter for the screen shown when no device is found. It makes no requests and holds only the
 * four objects set by field injection, which stay null until the members injector runs after
 * construction. onDestroy() clears them.
 */
package com.us150804.youlife.bluetoothwater.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 未扫描到设备页面：没有请求，只保留注入的帮助对象。
 */
@ActivityScope
public class NoDevicePresenter extends BasePresenter<NoDeviceContract.Model, NoDeviceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NoDevicePresenter(NoDeviceContract.Model model, NoDeviceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, while the fields are still set; nulling them afterwards
        // leaves the destroyed presenter holding none of the injected objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
