/*
 * Sends two requests for a parking space: one loads the current user's share and booking records,
 * the other revokes a share. The results go to the view. Both requests use the same pipeline: the
 * call runs on an IO thread, the loading indicator and the result run on the main thread, and the
 * stream is bound to the view's lifecycle. A response code of 0 is the only success. Any other
 * code shows the server's message instead. The four injected fields are assigned after
 * construction and cleared again in onDestroy.
 */
package com.us150804.youlife.shareparking.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;
import com.us150804.youlife.shareparking.mvp.model.entity.ShareOrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * des: 预约管理
 */
@ActivityScope
public class ShareOrderPresenter extends BasePresenter<ShareOrderContract.Model, ShareOrderContract.View> {
    /**
     * These four fields are set by field injection after the constructor returns. They are null
     * inside the constructor and null again after onDestroy.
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
    public ShareOrderPresenter(ShareOrderContract.Model model, ShareOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 当前用户在该车位上的共享单及预约记录
     */
    public void myShareSpaceList(String spaceid) {
        // The user id is read from LoginInfoManager on each call, not cached. The first
        // subscribeOn places the request on an IO thread. The later subscribeOn makes
        // doOnSubscribe, and so showLoading, run on the main thread. doFinally hides the indicator
        // after success, after an error and after disposal.
        mModel.myShareSpaceList(LoginInfoManager.INSTANCE.getUser_id(), spaceid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<ShareOrderEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<ShareOrderEntity> response) {
                        // Only code 0 counts as success, and the data goes to the view without a
                        // null check. Errors in the stream itself are handled by the subscriber
                        // built around mErrorHandler, not here.
                        if (response.getCode() == 0) {
                            mRootView.getShareSpaceListSuc(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 撤销共享
     */
    public void revokeSpace(int id) {
        mModel.revokeSpace(id, LoginInfoManager.INSTANCE.getUser_id())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // Any non-zero code only shows the message, so getRevokeSpaceSuc is never
                        // called for it.
                        if (response.getCode() == 0) {
                            mRootView.getRevokeSpaceSuc();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy, so code that runs later sees null here.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
