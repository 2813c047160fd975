/*
 * Drives the bill detail screen through three separate requests: the bill detail by billingId, the
 * pay info used to start payment, and the payment result check. Each request runs on an io thread,
 * shows loading from subscription until it terminates, delivers on the main thread and is bound to
 * the view's lifecycle. A response counts as success on code 0. The detail and result requests
 * send the view a fail callback both for a non-zero code and on error, while getPayInfo only shows
 * the message. Nothing in this class orders the three calls; the view decides when each runs.
 */
package com.us150804.youlife.propertypay.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;
import com.us150804.youlife.propertypay.mvp.model.entity.PayInfoEntity;
import com.us150804.youlife.propertypay.mvp.model.entity.PropertyPayDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 物业缴费账单详情的中间层：账单详情、支付信息、支付结果
 */
@ActivityScope
public class PropertyPayDetailPresenter extends BasePresenter<PropertyPayDetailContract.Model, PropertyPayDetailContract.View> {
    /**
     * Set by field injection after construction, so it is null inside the constructor and again
     * after onDestroy.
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
    public PropertyPayDetailPresenter(PropertyPayDetailContract.Model model, PropertyPayDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取账单详情
     */
    public void queryChargeBillingDetail(long billingId) {
        // There is no isRefresh flag here, so every call shows and later hides the loading
        // indicator.
        mModel.queryChargeBillingDetail(billingId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PropertyPayDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PropertyPayDetailEntity> response) {
                        // Only the code is checked. With code 0 the data goes to
                        // billingDetailSuccess even when it is null, so the view must cope with a
                        // null detail.
                        if (response.getCode() == 0) {
                            mRootView.billingDetailSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.billingDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base subscriber's handling, the view gets the same
                        // billingDetailFail as for a non-zero code.
                        mRootView.billingDetailFail();
                    }
                });
    }

    /**
     * 获取支付信息，账单状态（0正常 1异常 2结清）随支付信息一起交给界面
     */
    public void getPayInfo(String userId, long billingId) {
        // userId and billingId go to the model unchanged, with no null or range check.
        mModel.getPayInfo(userId, billingId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PayInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PayInfoEntity> response) {
                        // Needs code 0 and non-null data. The entity and its status then reach the
                        // view together; for example, a billingType of 2 arrives as the second
                        // argument of getPayInfoSuccess beside the order data.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mRootView.getPayInfoSuccess(response.getData(), response.getData().getBillingType());
                        } else {
                            // On failure only msg is shown and no fail callback follows. With no
                            // onError override, a thrown error ends in the base subscriber alone.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult(String userId, long billingId) {
        // Same thread and loading arrangement as the other two requests, keyed by the same userId
        // and billingId pair as getPayInfo.
        mModel.queryPayResult(userId, billingId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<Boolean> response) {
                        // Only the code is checked, so with code 0 the Boolean goes to
                        // payResultSuccess exactly as received, null included.
                        if (response.getCode() == 0) {
                            mRootView.payResultSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.payResultFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the throwable, then the view gets
                        // payResultFail, the same as for a non-zero code.
                        super.onError(t);
                        mRootView.payResultFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy these fields read null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
