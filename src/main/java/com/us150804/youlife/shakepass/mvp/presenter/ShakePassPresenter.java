/*
 * Drives the shake-to-open screen's network calls: recording a door pass, fetching a red packet
 * for a unit and opening chosen red-packet tickets. Each call takes the login token from
 * LoginInfoManager, runs the model request on the io scheduler, delivers on the Android main
 * thread and is tied to the view's lifecycle. The response's success flag is turned into a view
 * callback, and the injected error handler is passed to every subscriber.
 */
package com.us150804.youlife.shakepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.shakepass.mvp.model.entity.RedPacket;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 摇一摇开门：开门记录、开门红包
 */
@ActivityScope
public class ShakePassPresenter extends BasePresenter<ShakePassContract.Model, ShakePassContract.View> {
    /**
     * Package-private so the members injector can assign it; it is null before injection and again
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
    public ShakePassPresenter(ShakePassContract.Model model, ShakePassContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 开门记录（network 为 0 的门在记录成功后才开）
     */
    public void addTrafficLog(int type, String blueName) {
        // type and blueName go to the model unchanged, and the token is read at call time rather
        // than cached.
        mModel.addTrafficLog(LoginInfoManager.INSTANCE.getToken(), type, blueName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A false success flag reports failure through the same callback the
                        // onError override below uses, so the view handles rejection and error in
                        // one place.
                        if (response.isSuccess()) {
                            mRootView.addTrafficLogSuccess();
                        } else {
                            mRootView.addTrafficLogFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.addTrafficLogFail();
                    }
                });
    }

    /**
     * 开门后领取该单元的红包
     */
    public void getRedPacket(UnitKey unitKey) {
        // unitKey must be non-null, since its type and community id are read before the request
        // starts.
        mModel.getRedPacket(LoginInfoManager.INSTANCE.getToken(), unitKey.getType(), unitKey.getCommunityid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<RedPacket>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<RedPacket> response) {
                        // Only a successful response reaches the view. A false flag is dropped,
                        // and there is no onError override, so in those cases the view gets no
                        // callback from this method.
                        if (response.isSuccess()) {
                            mRootView.handleRedPacket(response.getData());
                        }
                    }
                });
    }

    /**
     * 拆红包
     */
    public void receiveRedPacket(String userTicketIds, String orderId, int position) {
        // The ticket id string and order id are passed to the model as given.
        mModel.receiveRedPacket(LoginInfoManager.INSTANCE.getToken(), userTicketIds, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<ReceiveRedPacket>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<ReceiveRedPacket>> response) {
                        // position plays no part in the request; it is carried through unchanged
                        // to the success callback, so receiving at position 2 calls
                        // receiveRedPacketSuccess(data, 2).
                        if (response.isSuccess()) {
                            mRootView.receiveRedPacketSuccess(response.getData(), position);
                        } else {
                            mRootView.receiveRedPacketFail();
                        }
                    }

                    // Errors end in the same fail callback as a false success flag.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.receiveRedPacketFail();
                    }
                });
    }


    /**
     * Clears those helpers on teardown, so they are null for any code that runs afterwards.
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
