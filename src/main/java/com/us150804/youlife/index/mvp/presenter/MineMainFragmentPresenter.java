/*
 * Presenter for the user's own page: it refreshes the user's info through UserManager and loads
 * balance and points. getMyUserInfo gives the fragment's activity, the view and a subscriber to
 * UserManager, and relays only success. getBalanceIntegral calls the model on an IO thread,
 * handles the reply on the main thread, and binds the call to the view's lifecycle. The injected
 * fields are cleared in onDestroy.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MineMainFragmentPresenter extends BasePresenter<MineMainFragmentContract.Model, MineMainFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MineMainFragmentPresenter(MineMainFragmentContract.Model model, MineMainFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取个人信息，保存后通知页面刷新
     */
    public void getMyUserInfo() {
        UserManager.INSTANCE.getMyUserInfo(mRootView.getFragmentActivity(), mRootView, new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(OldBaseResponse response) {
                // Success is judged by getCode() == 0, not isSuccess(); any other code gives the
                // view no callback.
                if (response.getCode() == 0) {
                    mRootView.getMyUserInfoSuccess();
                }
            }
        });
    }

    /**
     * 获取余额和积分
     */
    public void getBalanceIntegral() {
        // The token is read at call time; 0 and "wifi" are passed to the model unchanged.
        mModel.getBalanceIntegral(LoginInfoManager.INSTANCE.getToken(), 0, "wifi")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<BalanceIntegralEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<BalanceIntegralEntity> response) {
                        // Both a failed reply and null data leave the view without a call.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.getBalanceIntegral(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers created before this keep their handler; calling either request method
        // afterwards passes null to the new subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
