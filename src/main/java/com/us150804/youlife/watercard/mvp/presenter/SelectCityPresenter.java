/*
 * Loads the city list for the view. getCitys shows a loading state, asks the model for cities on
 * an IO thread, and handles the reply on the main thread. It either toasts the server message or
 * passes the grouped list to the view. The loading state is hidden on success, failure or
 * disposal. The four injected fields are set after construction, and onDestroy clears them.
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
import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;
import com.us150804.youlife.watercard.mvp.model.entity.City;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 选择城市
 */
@ActivityScope
public class SelectCityPresenter extends BasePresenter<SelectCityContract.Model, SelectCityContract.View> {
    /**
     * Given to the subscriber in getCitys. It is null until field injection runs, and null again
     * after onDestroy.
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
    public SelectCityPresenter(SelectCityContract.Model model, SelectCityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The cities arrive grouped by first letter. A non-zero code shows the server message.
     */
    public void getCitys() {
        // The later mainThread subscribeOn makes showLoading run on the main thread, while the
        // model's source is still subscribed on IO. doFinally pairs every showLoading with a
        // hideLoading.
        mModel.getCitys()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {mRootView.showLoading();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<LetterSection<List<City>>>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<LetterSection<List<City>>>> response) {
                        // Only code 0 reaches setCitys. Its data goes through without a null or
                        // empty check, and errors are left to the base subscriber because onError
                        // is not overridden.
                        if (response.getCode() != 0) ToastUtils.showShort(response.getMsg());
                        else mRootView.setCitys(response.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Later requests would pass a null error handler to their subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
