/*
 * Activity-scoped presenter that sends the carport screen's picture upload and rent-out release
 * through the model and reports back to the view. Both requests share one Rx chain: the request
 * runs on the io scheduler, loading shows on subscription and hides when the stream ends or is
 * disposed, and results arrive on the main thread. The chain is also bound to the view's
 * lifecycle. Errors go to InterceptErrorHandleSubscriber with the injected RxErrorHandler.
 */
package com.us150804.youlife.rentcarport.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;
import com.us150804.youlife.rentcarport.mvp.model.entity.UrlEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Uploads the carport picture and publishes the carport for rent.
 */
@ActivityScope
public class RentCarportPresenter extends BasePresenter<RentCarportContract.Model, RentCarportContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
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
    public RentCarportPresenter(RentCarportContract.Model model, RentCarportContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传车位图片
     */
    public void upLoad(String path) {
        // The second subscribeOn makes the subscribe call, and with it doOnSubscribe's
        // showLoading, happen on the main thread, while the first one, nearest the source, still
        // runs the request on io.
        mModel.UploadImg(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<UrlEntity>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(UrlEntity urlEntity) {
                        // The view receives the whole upload result, fileurl included.
                        mRootView.picSuccess(urlEntity);
                    }
                });
    }

    /**
     * 发布出租车位
     */
    public void parkingAreaRelease(String rentman, String phone, String parklotid,
                                   String parkinglot, String cityid, String cityname, String countyid, String countyname,
                                   String parkingareaid, String parkingareaname, int price, int company, int position, int parkareamode,
                                   String desc, String picurl, String address, String longitude, String latitude, String title,
                                   String communityid, int isnew, String communityname) {
        // The token is read from LoginInfoManager at call time rather than passed by the view; the
        // other arguments go to the model in the order received.
        mModel.parkingAreaRelease(LoginInfoManager.INSTANCE.getToken(), rentman, phone, parklotid, parkinglot, cityid, cityname,
                countyid, countyname, parkingareaid, parkingareaname, price, company, position, parkareamode, desc, picurl,
                address, longitude, latitude, title, communityid, isnew, communityname)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // Only code 0 counts as success; any other code, for example 1, shows the
                        // server's msg instead.
                        if (response.getCode() == 0) {
                            mRootView.parkingAreaSuc();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, upLoad and parkingAreaRelease must not be called, since their subscribers
        // would receive a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
