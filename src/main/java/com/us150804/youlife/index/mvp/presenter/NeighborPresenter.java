/*
 * Presenter that checks whether the user may publish a house post or a parking-space post. Both
 * methods send the login token, show a loading indicator while the request runs and hide it when
 * the stream ends. Each then reports through a success or failure callback on the view. The house
 * check also stores the returned owner data in LoginInfoManager before telling the view.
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
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.index.mvp.contract.NeighborContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NeighborPresenter extends BasePresenter<NeighborContract.Model, NeighborContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NeighborPresenter(NeighborContract.Model model, NeighborContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发房屋帖前查询用户权限（是否业主）
     *
     * @param bbsPostPerType 发帖类型，10 房屋
     */
    public void neighborHousePostCheckUserPower(int bbsPostPerType) {
        // Only the token is sent; bbsPostPerType is not part of the request and is only handed
        // back to the view on success.
        mModel.neighborHousePostCheckUserPower(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<Owner>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<Owner> response) {
                        if (response.isSuccess()) {
                            // The owner data is saved before the success callback, so anything the
                            // view reads from LoginInfoManager there already sees it.
                            LoginInfoManager.INSTANCE.setOwner(response.getData());
                            mRootView.neighborHousePostCheckUserPowerSuccess(bbsPostPerType);
                        } else {
                            // A rejected house check shows the server message; the car check below
                            // shows no toast.
                            ToastUtils.showShort(response.getMsg());
                            mRootView.neighborHousePostCheckUserPowerFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The failure callback comes after the shared error handling; doFinally
                        // still hides the loading indicator.
                        mRootView.neighborHousePostCheckUserPowerFailure();
                    }
                });
    }

    /**
     * 发车位帖前查询用户是否有车位
     *
     * @param bbsPostPerType 发帖类型，30 车位
     */
    public void neighborCarPostCheckUserPower(int bbsPostPerType) {
        // Here bbsPostPerType is sent to the server, and the success callback receives no type
        // back.
        mModel.neighborCarPostCheckUserPower(LoginInfoManager.INSTANCE.getToken(), bbsPostPerType, "wifi", 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    // The response body is not read; only isSuccess() decides which callback runs.
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.neighborCarPostCheckUserPowerSuccess();
                        } else {
                            mRootView.neighborCarPostCheckUserPowerFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.neighborCarPostCheckUserPowerFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops the injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
