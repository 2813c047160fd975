/*
 * Drives a web view screen. getSecretCode asks the model for a TuanyouResponse, shows loading
 * while the request is in flight, and passes a successful response to the view. The error handler,
 * app manager, image loader and Application are field-injected after construction and released
 * again in onDestroy.
 */
package com.us150804.youlife.webview.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;
import com.us150804.youlife.webview.mvp.model.entity.TuanyouResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CZBWebViewPresenter extends BasePresenter<CZBWebViewContract.Model, CZBWebViewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CZBWebViewPresenter(CZBWebViewContract.Model model, CZBWebViewContract.View rootView) {
        super(model, rootView);
    }


    public void getSecretCode() {
        // The first subscribeOn puts the request on the IO scheduler. The later
        // subscribeOn(mainThread) makes the subscription, and so showLoading in doOnSubscribe, run
        // on the main thread, and results are also observed on the main thread.
        mModel.getSecretCode()
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally(() -> {
                  // The null check keeps hideLoading from being called on a view reference that
                  // has been cleared.
                  if (mRootView != null) mRootView.hideLoading();
              })
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new InterceptErrorHandleSubscriber<TuanyouResponse>(mErrorHandler) {
                  @Override
                  public void onNextIntercept(TuanyouResponse response) {
                      // Any code other than 200, for example 500, only shows the response message
                      // as a toast and never reaches the view.
                      if (response.getCode()!=200){
                          ToastUtils.showShort(response.getMessage());
                      }else {
                          mRootView.getSecretCodeSus(response);
                      }

                  }
              });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
