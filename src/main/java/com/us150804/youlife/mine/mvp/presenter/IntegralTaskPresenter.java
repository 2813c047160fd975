/*
 * Fetches the list of points tasks and passes it to the view, with a loading indicator shown while
 * the request is in flight. The model call runs on an io thread, while the loading callbacks and
 * the result run on the main thread. The request is disposed with the view's lifecycle. A failed
 * response only shows the server message, and a network error is left to the shared error
 * handling.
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
import com.us150804.youlife.mine.mvp.contract.IntegralTaskContract;
import com.us150804.youlife.mine.mvp.model.entity.IntegralTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 积分任务
 */
@ActivityScope
public class IntegralTaskPresenter extends BasePresenter<IntegralTaskContract.Model, IntegralTaskContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IntegralTaskPresenter(IntegralTaskContract.Model model, IntegralTaskContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 积分任务列表
     */
    public void getIntegralTaskList() {
        // The first subscribeOn decides where the model's request runs. The later
        // subscribeOn(main) only moves the subscribe step below it onto the main thread, so
        // doOnSubscribe calls showLoading on the UI thread.
        mModel.getIntegralTaskList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<IntegralTask>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<IntegralTask>> response) {
                        // There is no onError override. On a network error the view gets no list
                        // callback, but hideLoading still runs through doAfterTerminate.
                        if (response.isSuccess()) {
                            mRootView.getIntegralTaskListSuccess(response.getList());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once these fields are null, getIntegralTaskList must not be called, since its subscriber
        // is built with mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
