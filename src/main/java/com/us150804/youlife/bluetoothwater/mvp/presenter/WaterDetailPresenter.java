/*
 * Drives the server calls of the take-water screen and hands each reply to a view callback. Every
 * method builds the same pipeline: the request runs on an IO thread, the result arrives on the
 * main thread, the subscription ends with the view's lifecycle, and the reply is split into
 * success or failure by its code and sometimes its data. Only online payment shows and hides the
 * loading indicator; the other calls run silently. The view decides the order of the calls, and
 * the presenter keeps no state between them apart from its injected fields.
 */
package com.us150804.youlife.bluetoothwater.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.PayInfo;
import com.us150804.youlife.bluetoothwater.mvp.model.entity.WaterCardStatus;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 取水详情：下单支付（在线或水卡）、出水、查询订单与出水状态
 */
@ActivityScope
public class WaterDetailPresenter extends BasePresenter<WaterDetailContract.Model, WaterDetailContract.View> {
    /**
     * Handed to every subscriber this class builds; it is null until field injection runs after
     * the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and view come through the constructor; the four fields above are filled afterwards, so
     * they must not be used here.
     */
    @Inject
    public WaterDetailPresenter(WaterDetailContract.Model model, WaterDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询该设备下未取水的订单。The view shows the dialog when the data is not null.
     */
    public void getNoTakeWaterOrder(String qrCodeNum) {
        // The empty doOnSubscribe and doFinally mean no loading indicator is shown while this
        // check runs.
        mModel.getNoTakeWaterOrder(qrCodeNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<TakeWaterOrder>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<TakeWaterOrder> response) {
                        // The whole response, not its data, goes to the view. A code-0 reply with
                        // null data therefore still reaches the success callback.
                        if (response.getCode() != 0) mRootView.getNoTakeWaterOrderFail();
                        else mRootView.getNoTakeWaterOrderSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors and non-zero codes end in the same callback, which
                        // carries no message.
                        mRootView.getNoTakeWaterOrderFail();
                    }
                });
    }

    /**
     * 查询该设备所在小区的水卡。
     */
    public void getWaterCardInfo(String qrCodeNum) {
        mModel.getWaterCardInfo(qrCodeNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<WaterCardStatus>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<WaterCardStatus> response) {
                        // Unlike the order check, null data counts as failure here, so code 0
                        // without a card reaches getWaterCardFail.
                        if (response.getCode() != 0 || response.getData() == null) mRootView.getWaterCardFail();
                        else mRootView.getWaterCardSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getWaterCardFail();
                    }
                });
    }

    /**
     * 在线支付下单。amount is in fen. A refused order shows the server message and checks for an
     * undispensed order instead.
     */
    public void getPayinfo(int payType, String deviceUuid, double amount, double waterNum) {
        // This is the only request in the class that drives the loading indicator. There is no
        // onError override, so a transport failure is left to the superclass subscriber and no
        // view callback fires.
        mModel.getPayInfo(payType, deviceUuid, amount, waterNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<PayInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<PayInfo> response) {
                        // Either a non-zero code or missing data leads here. The toast shows
                        // whatever message the server sent, and then the view is told to check for
                        // an undispensed order.
                        if (response.getCode() != 0 || response.getData() == null) {
                            ToastUtils.showShort(response.getMsg());
                            mRootView.getPayInfoFailNoTakeWater();
                        } else {
                            mRootView.getPayInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * 水卡支付。On success the data carries the new order's orderId and merOrderId, which the view
     * keeps for dispensing and the status update.
     */
    public void payWithWaterCard(String deviceUuid, double amount, double waterNum, String storeCardNbr) {
        // The raw OldBaseResponse leaves the data untyped, so the two ids are read through a Gson
        // tree rather than a model class.
        mModel.payWithWaterCard(deviceUuid, amount, waterNum, storeCardNbr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.getCode() != 0 || response.getData() == null) {
                            mRootView.payWithWaterCardFail(response.getMsg());
                        } else {
                            // toJsonTree turns whatever data was parsed into a JSON tree.
                            // getAsJsonObject throws IllegalStateException when that tree is not
                            // an object, for example a bare string.
                            JsonObject order = new Gson().toJsonTree(response.getData()).getAsJsonObject();
                            // Either id may be null when its key is absent or JSON null; getString
                            // below explains how numbers are turned into text.
                            mRootView.payWithWaterCardSuccess(getString(order, "orderId"), getString(order, "merOrderId"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures get a fixed retry message; server refusals above pass
                        // the server's text instead.
                        mRootView.payWithWaterCardFail("支付失败，请重新支付");
                    }
                });
    }

    /**
     * 查询在线支付订单状态。The view reads the code itself.
     */
    public void getOrderStatus(String merOrderId) {
        mModel.getOrderStatus(merOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<TakeWaterOrder>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<TakeWaterOrder> response) {
                        // There is no check on code or data, so a refused order also lands in this
                        // success callback.
                        mRootView.getOrderStatusSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a failed request reaches this callback.
                        mRootView.getOrderStatusFail();
                    }
                });
    }

    /**
     * 取水完成后修改订单状态。
     */
    public void updateOrderStatus(String merOrderId) {
        mModel.updateOrderStatus(merOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // Only the code is checked, so a code-0 reply with null data still counts
                        // as success.
                        if (response.getCode() != 0) mRootView.updateOrderStatusFail();
                        else mRootView.updateOrderStatusSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.updateOrderStatusFail();
                    }
                });
    }

    /**
     * 请求设备出水（NB 设备由服务端下发）。
     */
    public void insertCoins(String orderId) {
        mModel.insertCoins(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A non-zero code forwards the server's message; a transport error gets
                        // the fixed text below instead.
                        if (response.getCode() != 0) mRootView.insertCoinsFail(response.getMsg());
                        else mRootView.insertCoinsSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.insertCoinsFail("取水失败");
                    }
                });
    }

    /**
     * 查询出水状态。The data holds coinState; the view keeps polling while it is pending.
     */
    public void getInsertCoinsStatus(String orderId) {
        mModel.getInsertCoinsStatus(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // Null data fails even with code 0, because the view needs the status
                        // inside it. In that case the message passed on is whatever the server
                        // sent with its successful code.
                        if (response.getCode() != 0 || response.getData() == null) mRootView.getInsertCoinsStatusFail(response.getMsg());
                        else mRootView.getInsertCoinsStatusSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getInsertCoinsStatusFail("获取投币状态失败");
                    }
                });
    }

    /**
     * A missing member gives null; numbers come back as their text, so an id of 12 reads "12".
     */
    private static String getString(JsonObject object, String key) {
        // An absent key and a JSON null both give null, so callers cannot tell them apart.
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) return null;
        // Numbers go through BigDecimal, so a value parsed as a double prints without a fraction
        // or an exponent. For example 12.0 becomes "12", 1.5E10 becomes "15000000000", and 12.5
        // stays "12.5".
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsJsonPrimitive().getAsBigDecimal().stripTrailingZeros().toPlainString();
        }
        // A string comes back without quotes and a boolean as "true" or "false"; a nested object
        // makes getAsString throw UnsupportedOperationException.
        return element.getAsString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
