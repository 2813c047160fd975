/*
 * Presents the add-house screen: each public method asks the model for one list, or sends the add
 * request, and hands the result to the view. The lists form a cascade. getHouseBuilding needs a
 * community id, getHouseUnit also needs a building id, and getHouseList needs a unit id as well,
 * so each later level takes the ids of the levels above it. getPropertyHouseList needs only the
 * community id. Every request shares one chain: a loading indicator around it, results delivered
 * on the main thread, the subscription tied to the view's lifecycle, and a success flag that
 * decides between a view callback and showMessage.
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
import com.us150804.youlife.mine.mvp.contract.AddHouseContract;
import com.us150804.youlife.mine.mvp.model.entity.HouseCommunity;
import com.us150804.youlife.mine.mvp.model.entity.HouseList;
import com.us150804.youlife.mine.mvp.model.entity.PropertyHouseList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 添加房屋: community, building, unit and house pickers, then the request to add the house.
 */
@ActivityScope
public class AddHousePresenter extends BasePresenter<AddHouseContract.Model, AddHouseContract.View> {
    /**
     * Handed to each InterceptErrorHandleSubscriber; it is set by field injection after
     * construction and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * mAppManager, mImageLoader and mApplication are injected and released like mErrorHandler, but
     * no request method here reads them.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Model and view arrive through constructor injection, and BasePresenter exposes them as
     * mModel and mRootView; the injected fields above are still null while this constructor runs.
     */
    @Inject
    public AddHousePresenter(AddHouseContract.Model model, AddHouseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 同在小区列表
     */
    public void getSameAreaCommunity() {
        // The first subscribeOn puts the model's request on the io scheduler, and the lower
        // subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread. observeOn
        // then delivers the response on the main thread for the view, and doAfterTerminate hides
        // the loader after success or error, not on disposal.
        mModel.getSameAreaCommunity()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<HouseCommunity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<HouseCommunity>> response) {
                        // A response that arrives but reports failure is not a stream error: its
                        // message is shown and the success callback is skipped.
                        if (response.isSuccess()) {
                            mRootView.getSameAreaCommunitySuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 楼栋列表; flag 1 for the owner role, 2 for the others
     */
    public void getHouseBuilding(String communityId, int flag) {
        // Uses the same chain as getSameAreaCommunity, and flag is forwarded to the model
        // unchanged.
        mModel.getHouseBuilding(communityId, flag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<HouseList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<HouseList>> response) {
                        // The buildings reach the view here; getHouseUnit then takes one building
                        // id along with the same kind of community id and flag.
                        if (response.isSuccess()) {
                            mRootView.getHouseBuildingSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Second level of the cascade: sends the community id and flag together with a building id,
     * using the same chain as the other requests.
     */
    public void getHouseUnit(String communityId, int flag, String buildingId) {
        mModel.getHouseUnit(communityId, flag, buildingId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<HouseList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<HouseList>> response) {
                        if (response.isSuccess()) {
                            mRootView.getHouseUnitSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Third level: the community, building and unit ids together select the house list that is
     * passed to the view.
     */
    public void getHouseList(String communityId, int flag, String buildingId, String unitId) {
        mModel.getHouseList(communityId, flag, buildingId, unitId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<HouseList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<HouseList>> response) {
                        if (response.isSuccess()) {
                            mRootView.getHouseListSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 物业人员可选的房屋
     */
    public void getPropertyHouseList(String communityId) {
        // Needs only the community id, with no flag or building, and reports through its own view
        // callback with PropertyHouseList items.
        mModel.getPropertyHouseList(communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<PropertyHouseList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<PropertyHouseList>> response) {
                        if (response.isSuccess()) {
                            mRootView.getPropertyHouseListSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加房屋; the dates are only filled for tenants
     */
    public void addHouse(String communityId, int role, String houseId, String startDate, String endDate) {
        // startDate and endDate go to the model unchecked and unformatted, like every other
        // argument of this method.
        mModel.addHouse(communityId, role, houseId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // The response is a raw BaseResponse whose data is never read; only the
                        // success flag and the message are used.
                        if (response.isSuccess()) {
                            mRootView.addHouseSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and then the injected references are cleared, so the
        // destroyed presenter no longer holds the application, app manager, image loader or error
        // handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
