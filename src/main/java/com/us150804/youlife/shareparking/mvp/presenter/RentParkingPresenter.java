/*
 * Supports the screen where a user publishes a parking space for sharing. It builds the weekday
 * choice list, sends the publish request through the model, and reports either success or the
 * server's message to the view. The four framework fields are filled after construction and
 * cleared in onDestroy, so they hold values only between injection and destruction.
 */
package com.us150804.youlife.shareparking.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONArray;

/**
 * des: 用户完成车位分享
 */
@ActivityScope
public class RentParkingPresenter extends BasePresenter<RentParkingContract.Model, RentParkingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The four injected fields are still null while this runs; they are set only after
     * construction.
     */
    @Inject
    public RentParkingPresenter(RentParkingContract.Model model, RentParkingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 星期选择列表: 每项 name 为周一~周日, choice "0" 未选中
     */
    public List<Map<String, String>> getWeeks() {
        // Index 0 is Monday and index 6 is Sunday. A new list is built on each call, so marking
        // choices in one list leaves later lists untouched.
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<Map<String, String>> weeks = new ArrayList<>();
        for (String name : names) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("choice", "0");
            weeks.add(map);
        }
        return weeks;
    }

    /**
     * 发布共享车位, 发布人为当前登录用户
     */
    public void publiShspace(String communityId, String communityName, String parkingLotId,
                             String parkingSpaceId, String parkingSpaceName, int isNew, String location,
                             String appointments, String appointmentPhone, int shareDateType,
                             String startDate, String endDate, String weeks, JSONArray jsonArray, int price) {
        // The first subscribeOn puts the request on the io scheduler. The second only moves
        // doOnSubscribe to the main thread, so showLoading touches the view there, and doFinally
        // hides the loading on success, error or disposal.
        mModel.publiShspace(LoginInfoManager.INSTANCE.getUser_id(), communityId, communityName, parkingLotId,
                parkingSpaceId, parkingSpaceName, isNew, location, appointments, appointmentPhone, shareDateType,
                startDate, endDate, weeks, jsonArray, price)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A code of 0 counts as success; any other code shows the server message
                        // instead.
                        if (response.getCode() == 0) {
                            mRootView.publisShareSuc();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base teardown, so any use of them after onDestroy
        // meets null until the presenter is injected again.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
