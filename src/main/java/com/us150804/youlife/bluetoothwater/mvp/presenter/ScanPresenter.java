/*
 * Looks up a water device by a scanned code and routes the reply to one of three view callbacks:
 * device found, no device, or failure. The request runs on an IO thread while the loading
 * indicator is shown and hidden on the main thread. The subscription is tied to the view's
 * lifecycle. The four injected fields are set after construction by the generated factory and are
 * cleared again on destroy.
 */
package com.us150804.youlife.bluetoothwater.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.DeviceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 扫码取水：按扫到的二维码查询设备
 */
@ActivityScope
public class ScanPresenter extends BasePresenter<ScanContract.Model, ScanContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and view arrive through the constructor and are reached later as mModel and mRootView;
     * the injected fields above are still null at this point.
     */
    @Inject
    public ScanPresenter(ScanContract.Model model, ScanContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A found device goes to the view, which decides by its type. No device opens the no-device
     * page; a non-zero code or a failed request shows the message and scanning resumes.
     */
    public void getDeviceInfo(String qrCodeNum) {
        // The subscribeOn nearest the source puts the request on IO. The second subscribeOn makes
        // showLoading run on the main thread. doFinally hides the indicator on completion, error
        // or disposal.
        mModel.getDeviceInfo(qrCodeNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<DeviceInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<DeviceInfo> response) {
                        // Order matters: a non-zero code wins even when a device is present, so
                        // code 1 with data still shows the message. Only code 0 with null data
                        // opens the no-device page.
                        if (response.getCode() != 0) mRootView.getDeviceInfoFail(response.getMsg());
                        else if (response.getData() == null) mRootView.goNoDevice();
                        else mRootView.handleDeviceInfo(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the superclass onError without calling it, so transport
                        // failures show this fixed text rather than any server message.
                        mRootView.getDeviceInfoFail("获取设备信息失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
