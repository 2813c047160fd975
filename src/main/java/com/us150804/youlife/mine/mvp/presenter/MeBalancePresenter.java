/*
 * Drives the balance screen: paged balance records, the list of linked third-party accounts, and
 * adding a new link. Each request reads the logged-in user's token or phone number from
 * LoginInfoManager at call time. It runs on an io thread, reports on the main thread and is
 * disposed with the view's lifecycle. When addThirdBind succeeds, it calls getBindList so the
 * view's binding list is reloaded after a link is made. Injected helpers are released in
 * onDestroy, after which no request method may be called.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的余额: balance history pages and the WeChat binding used for withdrawals.
 */
@ActivityScope
public class MeBalancePresenter extends BasePresenter<MeBalanceContract.Model, MeBalanceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MeBalancePresenter(MeBalanceContract.Model model, MeBalanceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 余额明细; loadMore is false for the first page, which shows the loading dialog
     */
    public void getBalanceList(boolean loadMore, int page) {
        // The token is read on every call, so each page is requested with whatever token is
        // current at that moment.
        mModel.getBalanceList(LoginInfoManager.INSTANCE.getToken(), page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!loadMore) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (!loadMore) {
                        mRootView.hideLoading();
                    }
                    mRootView.hideRefresh();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<MeBalanceListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<MeBalanceListEntity>> response) {
                        // A failed response and a network error both end in getBalanceListFailure,
                        // the first after showing the server message. The view therefore handles a
                        // page that did not load in one place.
                        if (response.isSuccess()) {
                            mRootView.getBalanceListSuccess(response.getList());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.getBalanceListFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getBalanceListFailure();
                    }
                });
    }

    /**
     * 第三方绑定列表
     */
    public void getBindList() {
        // Shows no loading indicator and ends no refresh. A failed response calls
        // getBindListFailure without showing the server message, unlike the other requests here.
        mModel.getBindList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<ThirdBindListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<ThirdBindListEntity>> response) {
                        if (response.isSuccess()) {
                            mRootView.getBindListSuccess(response.getList());
                        } else {
                            mRootView.getBindListFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getBindListFailure();
                    }
                });
    }

    /**
     * 绑定第三方账号 (2 is WeChat); the user is named by the phone number
     */
    public void addThirdBind(String thirdToken, String openId, String nickname, String headPic, int sex, String unionid, int type) {
        // The arguments are passed in the order of the model's addThirdBind, with the logged-in
        // user's phone number added last from LoginInfoManager.
        mModel.addThirdBind(thirdToken, openId, nickname, headPic, sex, unionid, type, LoginInfoManager.INSTANCE.getUser_phone())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // There is no onError override. A network failure only reaches the shared
                    // error handling, the view gets no add callback, and hideLoading still runs.
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The view is told first, then the binding list is requested again.
                            // That second request is its own stream with its own lifecycle
                            // binding, and it is subscribed before this stream's hideLoading runs.
                            mRootView.addThirdBindSuccess();
                            getBindList();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three request methods build their subscribers with mErrorHandler, so none of them
        // may be called once this has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
