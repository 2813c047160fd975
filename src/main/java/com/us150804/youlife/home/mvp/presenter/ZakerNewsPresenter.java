/*
 * Fetches the user's subscribed news channels and hands the whole response to the view.
 * getUserChannelList sends the current token through the model, does the request on an io thread
 * and handles the answer on the main thread, bound to the view's lifecycle. On a success response
 * the view receives the full UserNewsChannelResponse with all three channel lists; otherwise the
 * server message is shown as a toast. onDestroy clears the injected helpers.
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
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;
import com.us150804.youlife.home.mvp.model.entity.UserNewsChannelResponse;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ZakerNewsPresenter extends BasePresenter<ZakerNewsContract.Model, ZakerNewsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ZakerNewsPresenter(ZakerNewsContract.Model model, ZakerNewsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取用户订阅的资讯频道
     */
    public void getUserChannelList() {
        // There is no doFinally step, so no refresh state is ended here. onError is not
        // overridden, so a stream error stays with InterceptErrorHandleSubscriber's own handling
        // and the view gets no callback for it.
        mModel.getUserChannelList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<UserNewsChannelResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(UserNewsChannelResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getUserChannelListSuccess(response);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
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
