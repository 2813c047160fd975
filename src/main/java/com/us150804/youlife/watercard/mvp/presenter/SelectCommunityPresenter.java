/*
 * Loads the communities for one city into the view. getCommunitys forwards the city id to the
 * model unchanged, shows a loading state, and runs the request on an IO thread. It handles the
 * reply on the main thread, either toasting the server message or handing the grouped list to the
 * view. The loading state is hidden however the request ends. The four injected fields are set
 * after construction, and onDestroy clears them.
 */
package com.us150804.youlife.watercard.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;
import com.us150804.youlife.watercard.mvp.model.entity.Community;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 开通社区：所选城市下已开通水卡的小区
 */
@ActivityScope
public class SelectCommunityPresenter extends BasePresenter<SelectCommunityContract.Model, SelectCommunityContract.View> {
    /**
     * Given to the subscriber in getCommunitys. It is null until field injection runs, and null
     * again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Only the model and view arrive here; the injected fields are still null while this runs.
     */
    @Inject
    public SelectCommunityPresenter(SelectCommunityContract.Model model, SelectCommunityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The communities arrive grouped by first letter. A non-zero code shows the server message.
     */
    public void getCommunitys(String cityId) {
        // The cityId is not checked here, so null or empty values reach the model as given. The
        // later mainThread subscribeOn puts showLoading on the UI thread, and doFinally matches it
        // with hideLoading.
        mModel.getCommunitys(cityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<LetterSection<List<Community>>>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<LetterSection<List<Community>>>> response) {
                        // Only code 0 reaches setCommunitys, and its data is passed unchecked.
                        // Errors go to the base subscriber because onError is not overridden.
                        if (response.getCode() != 0) ToastUtils.showShort(response.getMsg());
                        else mRootView.setCommunitys(response.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Requests made after this give their subscriber a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
