/*
 * Presenter for an owner's house detail screen, which loads the house details and changes who
 * shares the house. Each of its three requests runs the same pipeline: model call on the io
 * scheduler, loading shown and results delivered on the main thread, loading hidden after
 * termination, and subscription bound to the view's lifecycle. A successful response drives one
 * view callback. An unsuccessful one only shows the server's message, and transport errors are
 * left to the base subscriber built with the injected error handler.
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
import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 业主的房屋详情: share list, remove, confirm or reject sharers.
 */
@ActivityScope
public class HouseInfoOwnerPresenter extends BasePresenter<HouseInfoOwnerContract.Model, HouseInfoOwnerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Field injection follows construction, so none of the request methods should be called from
     * here.
     */
    @Inject
    public HouseInfoOwnerPresenter(HouseInfoOwnerContract.Model model, HouseInfoOwnerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 房屋详情 with its share list
     */
    public void getMyHouseDetail(int isNew, String houseId) {
        // isNew and houseId go to the model unchanged. The second subscribeOn moves the
        // doOnSubscribe above it onto the main thread, so showLoading runs on the UI thread while
        // the request itself stays on io.
        mModel.getMyHouseDetail(isNew, houseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MyHouseDetail>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MyHouseDetail> response) {
                        // Only a successful response reaches setHouseInfo; on failure the view is
                        // not updated beyond the message.
                        if (response.isSuccess()) {
                            mRootView.setHouseInfo(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 移除共享人
     */
    public void deleteMyHouseSharePeople(int isNew, String powerId) {
        // Takes the same isNew flag as the detail load, passed through unchanged together with the
        // sharer's powerId.
        mModel.deleteMyHouseSharePeople(isNew, powerId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // No response data is read here; the view is only told that the removal
                        // succeeded.
                        if (response.isSuccess()) {
                            mRootView.deleteSharePeopleSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 确认 (0) or 驳回 (2) a person who asked to share the house
     */
    public void verifyMyHouseSharePeople(String powerId, int checkStatus) {
        // checkStatus is sent to the model as given and kept by the callback below to build the
        // success flag.
        mModel.verifyMyHouseSharePeople(powerId, checkStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Status becomes a flag: 0 gives true, 2 gives false, and any other
                            // value also gives false, so the view tells only confirmation apart
                            // from everything else.
                            mRootView.verifyMyHouseSharePeopleSuccess(checkStatus == 0);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; the presenter holds no injected references afterwards
        // and must not be reused.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
