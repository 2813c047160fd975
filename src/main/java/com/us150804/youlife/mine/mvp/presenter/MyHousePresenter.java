/*
 * Loads the user's house list and deletes a house, passing results to the view on the main thread.
 * Both requests show a loading indicator while running; the list request also ends the view's
 * refresh once it completes or fails. Neither call passes a login token from here, and a delete
 * reports only success, leaving any reload of the list to the view.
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
import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的房屋
 */
@ActivityScope
public class MyHousePresenter extends BasePresenter<MyHouseContract.Model, MyHouseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger passes the model and view here; the base class exposes them as mModel and mRootView.
     */
    @Inject
    public MyHousePresenter(MyHouseContract.Model model, MyHouseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的房屋列表
     */
    public void getMyHouseList() {
        // The model call takes no arguments; the network runs on IO, showLoading on the main
        // thread through the later subscribeOn, and results on the main thread.
        mModel.getMyHouseList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Both calls sit in doAfterTerminate, so a failed request still stops the
                    // indicator and the refresh.
                    mRootView.hideLoading();
                    mRootView.endRefresh();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MyHouseData>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MyHouseData> response) {
                        if (response.isSuccess()) {
                            // The whole MyHouseData object goes to the view unchanged; a failed
                            // response only shows the server message.
                            mRootView.setMyHouseList(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除房屋
     */
    public void deleteMyHouse(int isNew, String houseId) {
        // isNew and houseId are forwarded untouched; this presenter does not interpret isNew.
        mModel.deleteMyHouse(isNew, houseId)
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
                            // No list reload starts here; the view decides what follows
                            // deleteMyHouseSuccess.
                            mRootView.deleteMyHouseSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
