/*
 * Runs the AR key face photo flow as two chained requests. uploadImg sends the picture through the
 * model, and only a reply code of 0 passes the returned file address on to submitARPic.
 * submitARPic then reports success to the view or shows the server message. Both requests use the
 * same pattern: the work runs on the IO scheduler, and the loading indicator is shown on the main
 * thread at subscription and hidden on completion, error or disposal. Results arrive on the main
 * thread, and the subscription is tied to the view's lifecycle.
 */
package com.us150804.youlife.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * AR 钥匙：上传人脸照片，再把照片提交为开门凭证
 */
@ActivityScope
public class ARDetectedPresenter extends BasePresenter<ARDetectedContract.Model, ARDetectedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ARDetectedPresenter(ARDetectedContract.Model model, ARDetectedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传照片，成功后提交
     */
    public void uploadImg(String picPath) {
        // The second subscribeOn sits below doOnSubscribe, so showLoading runs on the main thread,
        // while the first subscribeOn keeps the request itself on IO.
        mModel.uploadImg(picPath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<UrlEntity>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(UrlEntity response) {
                        // Example: a reply with code 0 and a file address starts the submit step
                        // with that address, while code 1 or -1 only shows the retry toast and
                        // nothing is submitted.
                        if (response.getCode() != 0) {
                            ToastUtils.showShort("上传失败，请重试");
                        } else {
                            submitARPic(response.getFileurl());
                        }
                    }
                });
    }

    /**
     * proof is the file address from a successful upload; this private method is reached only from
     * uploadImg's success branch.
     */
    private void submitARPic(String proof) {
        mModel.submitARPic(proof)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // The view callback fires only when the response reports success;
                        // otherwise the server's message is shown as it is.
                        if (response.isSuccess()) {
                            mRootView.submitARPicSuccess();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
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
