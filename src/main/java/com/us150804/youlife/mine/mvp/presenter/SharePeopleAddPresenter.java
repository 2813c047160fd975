/*
 * Sends one request that adds a sharer to a house and reports the outcome to the view. All eight
 * arguments go to the model unchanged. The request runs on the io scheduler with a loading
 * indicator shown from the main thread, and ends in addMyHouseSharePeopleSuccess or a message
 * carrying the server's text.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 添加共享人
 */
@ActivityScope
public class SharePeopleAddPresenter extends BasePresenter<SharePeopleAddContract.Model, SharePeopleAddContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SharePeopleAddPresenter(SharePeopleAddContract.Model model, SharePeopleAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 添加共享人; type 1 family or staff, 2 tenant with its dates
     */
    public void addMyHouseSharePeople(int isNew, String houseId, int type, String name, String phone, String startDate, String endDate, int room) {
        // No token or user id is added here, unlike PersonalInfoPresenter and
        // PostFeedbackPresenter, so whatever the model needs must arrive in the eight arguments.
        mModel.addMyHouseSharePeople(isNew, houseId, type, name, phone, startDate, endDate, room)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // isSuccess() decides the branch, and a failure shows the server's
                        // message. A thrown error is left to the base subscriber, since onError is
                        // not overridden.
                        if (response.isSuccess()) {
                            mRootView.addMyHouseSharePeopleSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. addMyHouseSharePeople should not run afterwards,
        // because its subscriber would receive a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
