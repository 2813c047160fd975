/*
 * Presenter for submitting a car report: it fetches lookup lists, uploads document photos and
 * posts the final form, reporting each outcome to mRootView. Every request uses the same chain.
 * The model call runs on an IO thread, loading is shown when the subscription starts and hidden in
 * doFinally, the reply arrives on the main thread, and the subscription is bound to the view's
 * lifecycle. The injected fields are cleared in onDestroy, so requests belong before that.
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
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.index.mvp.contract.CarReportingContract;
import com.us150804.youlife.index.mvp.model.entity.DataDictionary;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CarReportingPresenter extends BasePresenter<CarReportingContract.Model, CarReportingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarReportingPresenter(CarReportingContract.Model model, CarReportingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取数据字典：4 车身颜色，7 车辆品牌
     */
    public void getDataDictionary(int type) {
        // The first subscribeOn decides where the model call runs. The second subscribeOn only
        // moves doOnSubscribe, so showLoading runs on the main thread. doFinally runs after
        // success, after an error, or on disposal by the lifecycle binding.
        mModel.getDataDictionary(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<DataDictionary>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<DataDictionary>> response) {
                        // A success flag with null data still counts as failure, so the view never
                        // gets a null list from this path.
                        if (response.isSuccess() && response.getData() != null) {
                            // type is captured by both callbacks, so when 4 and 7 load at the same
                            // time each reply is routed with its own type.
                            mRootView.getDataDictionarySuccess(type, response.getData());
                        } else {
                            mRootView.getDataDictionaryFail(type);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The handler runs first, then the view is told which type failed, so both
                        // network errors and unsuccessful replies end in getDataDictionaryFail.
                        super.onError(t);
                        mRootView.getDataDictionaryFail(type);
                    }
                });
    }

    /**
     * 上传行驶证图片：1 信息页，2 照片页
     */
    public void uploadPic(int type, String filePath) {
        // type becomes a string before it reaches the model; for example, 2 becomes "2".
        mModel.uploadPic(String.valueOf(type), filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<UrlEntity>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(UrlEntity urlEntity) {
                        // There is no failure branch or onError override, so on failure the view
                        // gets no upload callback and only hideLoading runs.
                        mRootView.uploadPicSuccess(type, urlEntity);
                    }
                });
    }

    /**
     * 提交车辆报备
     */
    public void addCar(Map<String, Object> params) {
        mModel.addCar(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // On an unsuccessful reply the server message is shown as a toast and the
                        // view gets no callback.
                        if (response.isSuccess()) {
                            mRootView.addCarSuccess();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests already running keep the handler they were given; a request started after this
        // would pass null to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
