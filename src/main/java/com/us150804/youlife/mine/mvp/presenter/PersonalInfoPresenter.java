/*
 * Drives the personal-info screen: it requests the current user's profile and the list of
 * third-party bindings, then calls the view callback that matches the outcome. Both requests pass
 * mErrorHandler to an InterceptErrorHandleSubscriber, so thrown errors take the shared error path.
 * The four injected fields are assigned after construction and cleared in onDestroy, so the
 * request methods are meant to run between those two points.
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
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.mine.mvp.contract.PersonalInfoContract;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 个人信息
 */
@ActivityScope
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.Model, PersonalInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PersonalInfoPresenter(PersonalInfoContract.Model model, PersonalInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 个人信息; UserManager stores the answer in LoginInfoManager before the view redraws
     */
    public void getMyUserInfo() {
        // Applies no schedulers or lifecycle binding of its own; the activity, the view and the
        // subscriber that reads the reply are all handed to UserManager.
        UserManager.INSTANCE.getMyUserInfo(mRootView.getActivity(), mRootView, new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(OldBaseResponse response) {
                // Only code 0 counts as success; any other code shows the server's message. There
                // is no onError override, so a thrown error is left to the base subscriber.
                if (response.getCode() == 0) {
                    mRootView.getMyUserInfoSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * 第三方绑定列表
     */
    public void getBindList() {
        // The token is read when the method is called. Work runs on the io scheduler, results
        // arrive on the main thread, and the lifecycle binding ends delivery once the view's
        // lifecycle ends.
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

                    // super.onError keeps the shared error handling. The extra failure callback
                    // means the view gets the same getBindListFailure whether the server refused
                    // or the request threw.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getBindListFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. A request started later would give its subscriber a
        // null error handler, so no request method should run once the presenter is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
