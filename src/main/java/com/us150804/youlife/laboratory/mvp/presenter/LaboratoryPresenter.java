/*
 * Drives the laboratory screen: getFeaturesData subscribes to the model's parse on an IO thread
 * and handles the result on the main thread. The outcome selects one of three view states:
 * content, empty or error. The four fields beyond model and view are set after construction and
 * cleared in onDestroy.
 */
package com.us150804.youlife.laboratory.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;
import com.us150804.youlife.laboratory.mvp.model.entity.LaboratoryFeature;

import java.io.InputStream;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 实验室
 */
@ActivityScope
public class LaboratoryPresenter extends BasePresenter<LaboratoryContract.Model, LaboratoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LaboratoryPresenter(LaboratoryContract.Model model, LaboratoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 解析功能配置: 有功能时显示列表, 没有时显示空布局, 解析失败显示错误布局
     */
    public void getFeaturesData(InputStream inputStream) {
        // The model's Observable does its parsing when subscribed, so subscribeOn(io) is what
        // keeps that work off the main thread; the compose step ties the subscription to
        // mRootView's lifecycle.
        mModel.getFeaturesData(inputStream)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<LaboratoryFeature>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LaboratoryFeature> list) {
                        // Example: a file with two feature elements gives a two-item list, so the
                        // content layout shows both items; a file with none gives the empty
                        // layout.
                        if (list.isEmpty()) {
                            mRootView.showEmptyLayout();
                        } else {
                            mRootView.showContentLayout();
                            mRootView.setFeaturesData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes t to mErrorHandler before the view switches to the
                        // error layout.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
