/*
 * Backs the card-application screen: it looks up the offer behind a scanned code, lists the
 * recharge amounts for an account, creates a payment order and checks whether an order was paid.
 * Every method sends one model request on an I/O thread, handles the answer on the main thread and
 * binds the stream to the view's lifecycle. The two lookups report failure only as a toast of the
 * server message, while ordering and status checks also show a loading indicator while the request
 * runs. No order or card state is kept between calls; each method works only from its arguments.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;
import com.us150804.youlife.watercard.mvp.model.entity.RechargeMoney;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCardQrCodeNum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 水卡办理：扫码（type 1）或所选小区（type 2）办卡并在线付款
 */
@ActivityScope
public class WaterCardNewPresenter extends BasePresenter<WaterCardNewContract.Model, WaterCardNewContract.View> {
    /**
     * Filled in by the members injector after the constructor returns, so they are null inside it;
     * mErrorHandler is handed to every subscriber below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WaterCardNewPresenter(WaterCardNewContract.Model model, WaterCardNewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Looks up the card offer for a scanned device code.
     */
    public void getWaterCard(String qrCodeNum) {
        // The first subscribeOn sends the request to an I/O thread, and the second only moves
        // doOnSubscribe to the main thread. Both hooks are empty, so a lookup shows no loading
        // indicator.
        mModel.getWaterCard(qrCodeNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<WaterCardQrCodeNum>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<WaterCardQrCodeNum> response) {
                        // A non-zero code and a missing payload both end in a toast of the server
                        // message; the view only ever gets non-null data.
                        if (response.getCode() != 0 || response.getData() == null) ToastUtils.showShort(response.getMsg());
                        else mRootView.setWaterCardQrCodeNum(response.getData());
                    }
                });
    }

    /**
     * Loads the recharge amounts offered for the card's account.
     */
    public void getRechargeMoney(String accountId) {
        mModel.getRechargeMoney(accountId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<RechargeMoney>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<RechargeMoney>> response) {
                        // With code 0 the list goes to the view as received, so a null or empty
                        // list must be handled there.
                        if (response.getCode() != 0) ToastUtils.showShort(response.getMsg());
                        else mRootView.setRechargeMoney(response.getData());
                    }
                });
    }

    /**
     * Creates the order. Only a successful answer reaches the view, which starts the payment
     * plugin; otherwise the server message is shown.
     */
    public void getPayInfo(int payType, String rechargeAccount, String communityId, String communityName, String accountId, String cardSaleId, String rechargeMoney) {
        // showLoading runs on the main thread because of the later subscribeOn; doFinally hides it
        // after success, failure or disposal, so every show has a matching hide.
        mModel.getPayInfo(payType, rechargeAccount, communityId, communityName, accountId, cardSaleId, rechargeMoney)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PayInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PayInfo> response) {
                        // Same code-and-payload check as the lookup, so the view's getPayInfo runs
                        // only with order data to pay.
                        if (response.getCode() != 0 || response.getData() == null) ToastUtils.showShort(response.getMsg());
                        else mRootView.getPayInfo(response.getData());
                    }
                });
    }

    /**
     * Asks the server whether the order was paid. The view reads the code itself; a failed request
     * reports getOrderStatusFail.
     */
    public void getOrderStatus(String merOrderId) {
        mModel.getOrderStatus(merOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        mRootView.getOrderStatusSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Does not call super.onError, so whatever the base subscriber does with
                        // errors is skipped; the view alone reacts to any thrown error.
                        mRootView.getOrderStatusFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a request started later would create its subscriber
        // with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
