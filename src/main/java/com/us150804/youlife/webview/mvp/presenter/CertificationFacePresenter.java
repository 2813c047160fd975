/*
 * Runs the two network steps of the face check. uploadPic sends a photo through the model and
 * hands the result to the view, and getFaceComparision asks the model to compare an ID image with
 * a face image and reports pass or fail. Both use the same chain: the request runs on an io
 * thread, loading is shown on subscribe and hidden when the stream ends, results arrive on the
 * main thread, and the subscription is tied to the view's lifecycle.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;
import com.us150804.youlife.webview.mvp.model.entity.UploadPicEntity;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
/**
 * 人脸识别：上传现场照片并与身份证照片比对（H5 实名认证）
 */
@ActivityScope
public class CertificationFacePresenter extends BasePresenter<CertificationFaceContract.Model, CertificationFaceContract.View> {
    /**
     * Filled by member injection after the constructor returns, so they are null inside the
     * constructor; mErrorHandler is handed to each subscriber when a request starts.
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
    public CertificationFacePresenter(CertificationFaceContract.Model model, CertificationFaceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传人脸照片，成功后交给页面去比对
     */
    public void uploadPic(File file, String path, String name) {
        // The subscribeOn nearest the source puts the upload on an io thread; the later
        // subscribeOn runs the subscribe step, and so showLoading, on the main thread, because
        // subscription passes through it first on its way upstream.
        mModel.uploadPic(file, path, name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UploadPicEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UploadPicEntity> response) {
                        // Success needs both the success flag and non-null data; otherwise the
                        // server message is shown and the view gets neither data nor path.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.uploadPicSuc(response.getData(), path);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 人脸比对
     */
    public void getFaceComparision(String idImg, String faceImg) {
        mModel.getFaceComparision(idImg, faceImg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getFaceComparisionSuc();
                        } else {
                            mRootView.getFaceComparisionFail();
                        }
                    }

                    // Overridden without calling super, so any failure, such as a network error,
                    // reaches the view as a comparison failure just like a non-success response,
                    // and this handler shows no message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.getFaceComparisionFail();
                    }
                });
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
