/*
 * Loads one page of points detail records and reports the outcome to the view. The request from
 * the model runs on an io thread, and its result is delivered on the main thread. A successful
 * response goes to the success callback with its list. A failed response or a network error goes
 * to the fail callback. After completion or error the view's refresh state is ended. Injected
 * helpers are released in onDestroy.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.contract.IntegralListContract;
import com.us150804.youlife.mine.mvp.model.entity.IntegralList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 积分明细列表
 */
@ActivityScope
public class IntegralListPresenter extends BasePresenter<IntegralListContract.Model, IntegralListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IntegralListPresenter(IntegralListContract.Model model, IntegralListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 积分明细 page; the view keeps the page number and decides how the page is shown
     */
    public void getIntegralList(int page) {
        // doAfterTerminate ends the refresh after success or error, but not when the lifecycle
        // binding disposes the request. bindToLifecycle disposes the request when the view's
        // lifecycle ends.
        mModel.getIntegralList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<IntegralList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<IntegralList>> response) {
                        // A response that arrives but is not successful is handled like an error.
                        // The server message is shown, then the same fail callback used for
                        // network errors is called.
                        if (response.isSuccess()) {
                            mRootView.getIntegralListSuccess(response.getList());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.getIntegralListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super applies the shared error handling first. The fail callback is
                        // still needed here because onNextIntercept is not reached when the
                        // request itself fails.
                        super.onError(t);
                        mRootView.getIntegralListFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after super.onDestroy, so getIntegralList must not be called after
        // destroy, because the subscriber would be given a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
