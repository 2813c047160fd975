/*
 * Loads one page of pass records for the received-visitor screen and passes either that page or a
 * failure to the view. The model call runs on an io thread, results come back on the main thread,
 * and the subscription is bound to the view's lifecycle. No loading indicator is shown. onDestroy
 * clears the injected helpers after the base teardown has run.
 */
package com.us150804.youlife.sharepass.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;
import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 收到的访客通行
 */
@ActivityScope
public class VisitorReceivePresenter extends BasePresenter<VisitorReceiveContract.Model, VisitorReceiveContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public VisitorReceivePresenter(VisitorReceiveContract.Model model, VisitorReceiveContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 通行记录列表（type 区分我发出的与我收到的）
     */
    public void myTrafficList(int type, int page) {
        // type and page go to the model unchanged; nothing here fixes type to the received kind,
        // so the caller decides which list is fetched and which page.
        mModel.myTrafficList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<MyTrafficList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<MyTrafficList>> response) {
                        // Only the success flag picks the branch, and getList is passed on as
                        // returned, so an empty page goes to getMyTrafficListSuccess rather than
                        // to the fail callback.
                        if (response.isSuccess()) {
                            mRootView.getMyTrafficListSuccess(response.getList());
                        } else {
                            mRootView.getMyTrafficListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides without calling super, so any stream error ends in
                        // getMyTrafficListFail, the same callback as an unsuccessful response.
                        mRootView.getMyTrafficListFail();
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
