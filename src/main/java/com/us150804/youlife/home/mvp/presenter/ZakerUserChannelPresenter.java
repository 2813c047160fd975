/*
 * Presenter for the user channel screen: it sends the chosen channel list with the login token to
 * the model and reports the result to the view. Model and view arrive through the constructor and
 * are used as mModel and mRootView from BasePresenter, while the four @Inject fields are assigned
 * after construction and dropped again in onDestroy.
 */
package com.us150804.youlife.home.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ZakerUserChannelPresenter extends BasePresenter<ZakerUserChannelContract.Model, ZakerUserChannelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ZakerUserChannelPresenter(ZakerUserChannelContract.Model model, ZakerUserChannelContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 保存用户订阅的频道
     *
     * @param channels 频道名，逗号分隔
     */
    public void saveChannels(String channels) {
        // The request subscribes on io while doOnSubscribe, placed below the second subscribeOn,
        // runs showLoading on the main thread; observeOn brings results back to the main thread,
        // and doFinally hides the indicator after success, error or disposal.
        mModel.saveChannels(LoginInfoManager.INSTANCE.getToken(), channels)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Only a successful response tells the view, passing back the same
                        // comma-separated string that was sent; otherwise the server message is
                        // shown as a toast.
                        if (response.isSuccess()) {
                            mRootView.saveChannelsSuccess(channels);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the presenter no longer holds these objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
