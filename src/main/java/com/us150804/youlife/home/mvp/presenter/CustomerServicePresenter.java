/*
 * Loads the property phone list for the customer service screen. getPropertyPhoneList asks the
 * model using the current login token, runs the request on an io thread and delivers results on
 * the main thread, bound to the view's lifecycle. A success response passes its list to the view.
 * A failed response or a stream error shows the error layout. onDestroy clears the injected
 * helpers after the base class cleanup.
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
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;
import com.us150804.youlife.home.mvp.model.entity.CustomerServiceEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.Model, CustomerServiceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CustomerServicePresenter(CustomerServiceContract.Model model, CustomerServiceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取物业电话列表
     */
    public void getPropertyPhoneList() {
        // The token is read when the call is made. doFinally runs on completion, on error or on
        // disposal, so endRefresh is called in every outcome, including when the lifecycle binding
        // cancels the request.
        mModel.getPropertyPhoneList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<CustomerServiceEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<CustomerServiceEntity>> response) {
                        if (response.isSuccess()) {
                            mRootView.getPropertyPhoneListSuccess(response.getList());
                        } else {
                            mRootView.showErrorLayout();
                            // The server's message is shown as a short toast together with the
                            // error layout.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected RxErrorHandler process the failure
                        // before the view switches to the error layout.
                        super.onError(t);
                        mRootView.showErrorLayout();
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
