/*
 * Loads the user's car reports grouped by house and deletes single reports, sending each outcome
 * to the view. Both requests come from the model, run on an io thread and deliver on the main
 * thread. Both are bound to the view's lifecycle through RxLifecycleUtils. Errors pass through the
 * injected RxErrorHandler by way of InterceptErrorHandleSubscriber.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.index.mvp.contract.CarReportListContract;
import com.us150804.youlife.index.mvp.model.entity.CarReportCount;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CarReportListPresenter extends BasePresenter<CarReportListContract.Model, CarReportListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarReportListPresenter(CarReportListContract.Model model, CarReportListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取我的房屋及其报备车辆
     */
    public void getCarReportList() {
        // doFinally ends the refresh indicator after success, error or disposal alike, so it
        // cannot stay spinning.
        mModel.getCarReportList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarReportCount>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarReportCount> response) {
                        // CarReportCount.getList never returns null, so isEmpty is safe here. A
                        // successful response with no data, or with the list omitted, shows the
                        // empty layout. A failed response shows the error layout plus the server
                        // message.
                        if (!response.isSuccess()) {
                            mRootView.showErrorLayout();
                            ToastUtils.showShort(response.getMsg());
                        } else if (response.getData() == null || response.getData().getList().isEmpty()) {
                            mRootView.showEmptyLayout();
                        } else {
                            mRootView.showContentLayout();
                            mRootView.setCarReportList(response.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the error handler report the failure; the error
                        // layout then replaces whatever was showing, as in the failed-response
                        // branch.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 删除车辆报备
     */
    public void delCarReport(int groupPosition, int childPosition, String carId, String plateNumber) {
        // The subscribeOn(mainThread) after doOnSubscribe makes showLoading run on the main
        // thread, while the earlier subscribeOn(io) still puts the request on io. hideLoading in
        // doFinally covers success, error and disposal. The group and child positions are only
        // passed through, so the view can remove the deleted row at those indexes.
        mModel.delCarReport(carId, plateNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // On failure only a toast appears and the list is left as is. There is no
                        // onError override, so network errors reach only the error handler.
                        if (response.isSuccess()) {
                            mRootView.delCarReportSuccess(groupPosition, childPosition);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Base cleanup runs first, then the four injected references are set to null, as in
     * AllServicePresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
