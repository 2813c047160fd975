/*
 * Requests the splash ad and routes the answer to one of three view outcomes. advertisement reads
 * the current token, calls the model on an IO thread, retries once on error, and delivers results
 * on the main thread. There the response code picks the self ad, the showTencentAd path or no ad.
 * Any error that reaches the subscriber also ends in showNoAd.
 */
package com.us150804.youlife.splash.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.GreenDaoUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.splash.mvp.contract.SplashContract;
import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    public void advertisement(){
        //获取Token
        String token=LoginInfoManager.INSTANCE.getToken()==null?"":LoginInfoManager.INSTANCE.getToken();
        mModel.advertisement(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))//如果出现异常,Retrofit自动重试（其实就是用rxjava操作符retryWhen）
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<AdverEntity>>(mErrorHandler) {

            @Override
            public void onNextIntercept(OldBaseResponse<AdverEntity> data) {

                GreenDaoUtil.INSTANCE.getDaoSession(mApplication);
                // Code 0 passes the payload to showSelfAd, code 1 shows the alternate ad without
                // data, and any other code, such as 2 or -1, falls to showNoAd.
                switch (data.getCode()){
                    case 0://展示自有的广告
                        mRootView.showSelfAd(data.getData());
                        break;
                    case 1://展示腾讯的广告
                        mRootView.showTencentAd();
                        break;
                    default://无需广告
                        mRootView.showNoAd();
                        break;
                }
            }
            @Override
            public void onError(Throwable e) {
                //无广告（其它错误）
                mRootView.showNoAd();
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
