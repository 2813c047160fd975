/*
 * Drives the visitor-pass screen: it loads the user's parking spaces and houses and submits a new
 * pass, each through an observable from the model. Each request runs on the io scheduler, delivers
 * results on the main thread and is bound to the view's lifecycle, and results reach the view
 * through callbacks. The two list loads send any failure, unsuccessful response or empty list to a
 * "null" callback. addTraffic shows a loading indicator while the request runs and forwards only a
 * successful result.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.AddTrafficResult;
import com.us150804.youlife.sharepass.mvp.model.entity.MyHouse;
import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 访客通行：选择房产，生成通行证
 */
@ActivityScope
public class SharePassPresenter extends BasePresenter<SharePassContract.Model, SharePassContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SharePassPresenter(SharePassContract.Model model, SharePassContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的车位：有车位才显示车辆一栏
     */
    public void getMyCarSpaceList() {
        // The view gets only a yes/no signal here; the car-space list itself is not passed on.
        mModel.getMyCarSpaceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse response) {
                        // The response is a raw type, so the instanceof check covers both a null
                        // list and a non-list value before the cast. A successful response with an
                        // empty list still goes to getMyCarSpaceListNull.
                        if (response.isSuccess() && response.getList() instanceof List && !((List) response.getList()).isEmpty()) {
                            mRootView.getMyCarSpaceListSuccess();
                        } else {
                            mRootView.getMyCarSpaceListNull();
                        }
                    }

                    // Overrides onError without calling super, so the base subscriber's onError
                    // body does not run; a failed request only switches the view to the empty
                    // state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.getMyCarSpaceListNull();
                    }
                });
    }

    /**
     * 我的房产
     */
    public void getMyHouseList() {
        mModel.getMyHouseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<MyHouse>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<MyHouse>> response) {
                        // The response is typed here, so a null check is enough. The list goes to
                        // the view only when it is non-empty.
                        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
                            mRootView.getMyHouseListSuccess(response.getList());
                        } else {
                            mRootView.getMyHouseListNull();
                        }
                    }

                    // As with car spaces, an error only shows the empty state and the base onError
                    // body is skipped.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.getMyHouseListNull();
                    }
                });
    }

    /**
     * 生成访客通行
     */
    public void addTraffic(String houseId, String date, String plateNumber, String power, String name, String phone, String content) {
        // The arguments go to the model as given, with no check in this method. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called on
        // the main thread, while the first subscribeOn(io) still moves the request itself to io.
        // doFinally then hides the loading indicator on success, error or disposal.
        mModel.addTraffic(houseId, date, plateNumber, power, name, phone, content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<AddTrafficResult>(mErrorHandler) {
                    // Only onNext is overridden, so errors fall to the base subscriber and its
                    // error handler. Apart from hiding the loading indicator, this presenter calls
                    // no view method when a submission fails.
                    @Override
                    public void onNextIntercept(AddTrafficResult response) {
                        mRootView.addTrafficSuccess(response);
                    }
                });
    }


    /**
     * Clears those helpers on teardown, so they are null for any code that runs afterwards.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs before the four helpers are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
