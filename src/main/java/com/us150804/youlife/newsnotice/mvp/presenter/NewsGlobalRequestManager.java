/*
 * Runs the batch notice operation from one shared enum instance that lets only one request run at
 * a time. Each call gets the Retrofit service and the error handler from the app component reached
 * through the passed context. It sends the request on the IO scheduler. On the main thread it can
 * show and hide the view's loading indicator, and it sets a busy flag and a stored preference
 * around the request. A successful response is handed to the caller's subscriber.
 */
package com.us150804.youlife.newsnotice.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.newsnotice.mvp.model.api.NewsNoticeInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The single enum constant gives one instance for the whole process, so isRequesting is shared by
 * every caller.
 */
public enum NewsGlobalRequestManager {
    @SuppressLint("StaticFieldLeak")
    INSTANCE;

    /**
     * Volatile, so a value written in the main-thread callbacks is seen by a call made from any
     * other thread.
     */
    private volatile boolean isRequesting;

    public void newsBatchOperation(Context context, boolean flag, int type, String notids, int assortment, InterceptErrorHandleSubscriber<OldBaseResponse> subscriber) {
        // The in-memory flag works as a busy lock shared by all callers. While one request is
        // running, another call returns here at once, and its subscriber gets no callback.
        if(isRequesting)return;
        // The endpoint is fixed here, and the token comes from the current login rather than from
        // the caller.
        getNewsNoticeInfoService(context).newsBatchOperation("https://api.newsapp.example/usernotice/batchoperation", LoginInfoManager.INSTANCE.getToken(), type,notids, assortment)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this callback run on the UI thread.
                    // When flag is true, context must also implement IView, or the cast throws.
                    if (flag)
                        ((IView) context).showLoading();
                    // The flag is set when subscription happens, not at the check above.
                    isRequesting = true;
                    // Stores the busy state under the "isRequestUserPower" key so it is readable
                    // outside this object.
                    USSPUtil.putBoolean("isRequestUserPower", true);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after either completion or error, so the loading indicator and the flag
                    // are cleared on both paths.
                    if (flag)
                        ((IView) context).hideLoading();
                    isRequesting = false;
                    USSPUtil.putBoolean("isRequestUserPower", false);
                })
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {
                    // Only the response item reaches the caller's subscriber. Errors go to the
                    // handler taken from context, not to the caller.
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        subscriber.onNextIntercept(oldBaseResponse);
                    }
                });
    }

    private Activity getCurrentActivity() {
        AppManager appManager = AppManager.getAppManager();
        return appManager.getCurrentActivity();
    }

    /**
     * Asks the repository manager for the service each time; the service is not held in a field.
     */
    private NewsNoticeInfoService getNewsNoticeInfoService(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(NewsNoticeInfoService.class);
    }

    private RxErrorHandler getRxErrorHandler(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }
}
