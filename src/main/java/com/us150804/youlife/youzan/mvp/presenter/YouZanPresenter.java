/*
 * Runs the two model requests for the activity and forwards successful results to the view. Each
 * call subscribes on the IO scheduler, delivers on the main thread and is bound to the view's
 * lifecycle through RxLifecycleUtils. Errors go to the injected RxErrorHandler through
 * InterceptErrorHandleSubscriber, and a response that is not successful or carries no data is
 * dropped without any call to the view.
 */
package com.us150804.youlife.youzan.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.youzan.mvp.contract.YouZanContract;
import com.us150804.youlife.youzan.mvp.model.entity.YouZanEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 有赞商城：登录用户同步登录信息，游客初始化 token
 */
@ActivityScope
public class YouZanPresenter extends BasePresenter<YouZanContract.Model, YouZanContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public YouZanPresenter(YouZanContract.Model model, YouZanContract.View rootView) {
        super(model, rootView);
    }

    public void youZanLogin() {
        // Each call starts a new request, so calling this twice runs two requests and can reach
        // youZanLoginSuccess twice.
        mModel.youZanLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<YouZanEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<YouZanEntity> response) {
                        // Both checks are needed, because a response flagged as successful but
                        // with null data would otherwise pass null to the view.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.youZanLoginSuccess(response.getData());
                        }
                    }
                });
    }

    public void initToken() {
        mModel.initToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<YouZanEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<YouZanEntity> response) {
                        // Same filter as youZanLogin, but the result goes to initToeknSuccess.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.initToeknSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected helpers are released, so any use of this
        // presenter after onDestroy finds them null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
