/*
 * Presenter for a tenant's or family member's house detail screen, which loads the house details
 * and can remove a sharer. Both requests follow one pipeline: model call on the io scheduler,
 * loading shown and results delivered on the main thread, loading hidden after termination, and
 * subscription bound to the view's lifecycle. Success triggers one view callback, while failure
 * only shows the server's message and transport errors go to the base subscriber. Unlike an
 * owner's screen, there is no call to confirm or reject sharers.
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
import com.us150804.youlife.mine.mvp.contract.HouseInfoTenantContract;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 租客/家属的房屋详情
 */
@ActivityScope
public class HouseInfoTenantPresenter extends BasePresenter<HouseInfoTenantContract.Model, HouseInfoTenantContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Field injection happens after this returns, so no request may start from the constructor.
     */
    @Inject
    public HouseInfoTenantPresenter(HouseInfoTenantContract.Model model, HouseInfoTenantContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 房屋详情 with its share list
     */
    public void getMyHouseDetail(int isNew, String houseId) {
        // isNew and houseId pass to the model unchanged; the second subscribeOn makes showLoading
        // run on the main thread while the request stays on io.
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
                        // Only success updates the view with the details; on failure the view only
                        // shows the message.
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
        // The isNew flag and powerId are passed through unchanged to the model.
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
                        // No data is read from the response; the view is only told the removal
                        // succeeded.
                        if (response.isSuccess()) {
                            mRootView.deleteSharePeopleSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; the presenter keeps no injected references afterwards
        // and must not be reused.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
