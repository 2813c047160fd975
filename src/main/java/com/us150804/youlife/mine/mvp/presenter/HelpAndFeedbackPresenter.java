/*
 * Presenter for the help and feedback screen that loads the help list from the model and reports
 * the outcome to the view. getHelpList runs the request off the main thread, wraps it in a loading
 * indicator and ties it to the view's lifecycle. It ends in exactly one of two view callbacks,
 * success with the list or failure. onDestroy releases the four injected fields.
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
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 帮助与反馈
 */
@ActivityScope
public class HelpAndFeedbackPresenter extends BasePresenter<HelpAndFeedbackContract.Model, HelpAndFeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The injected fields are set only after this returns, so getHelpList must not be called from
     * here.
     */
    @Inject
    public HelpAndFeedbackPresenter(HelpAndFeedbackContract.Model model, HelpAndFeedbackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 帮助列表
     */
    public void getHelpList() {
        // The login token is read at call time. The first subscribeOn keeps the request on the io
        // scheduler, while the second makes the doOnSubscribe above it, and so showLoading, run on
        // the main thread. Results arrive on the main thread, hideLoading runs after completion or
        // error, and the lifecycle binding disposes the request when the view goes away, in which
        // case hideLoading is not reached.
        mModel.getHelpList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<HelpAndFeedbackListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<HelpAndFeedbackListEntity>> response) {
                        // Only a successful response passes its list to the view.
                        if (response.isSuccess()) {
                            mRootView.getHelpListSuccess(response.getList());
                        } else {
                            // The server's message is shown before the failure callback, so the
                            // view can react after the user has been told why.
                            mRootView.showMessage(response.getMsg());
                            mRootView.getHelpListFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber gets the error first; the failure callback then lets
                        // the view know this load ended without data, matching the server-failure
                        // branch above.
                        super.onError(t);
                        mRootView.getHelpListFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; the presenter holds no injected references from here on
        // and must not be reused.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
