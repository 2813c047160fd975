/*
 * Loads one complaint's detail by work order code and hands it to the detail view. The model
 * supplies the request, and the network call runs on an io thread. The loading indicator is shown
 * when the subscription starts and hidden when it ends, whether by success, error or disposal.
 * Only a response whose code is 0 reaches the view; any other code just ends the loading. Injected
 * fields are filled after the constructor runs, so the constructor cannot use them.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionDetailEntity;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SuggestionDetailPresenter extends BasePresenter<SuggestionDetailContract.Model, SuggestionDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    SuggestionDetailPicAdapter mAdapter;


    @Inject
    public SuggestionDetailPresenter(SuggestionDetailContract.Model model, SuggestionDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取投诉详情列表
     */
    public void getSuggestionDetail(String workOrderCode) {
        // A failed request is resubscribed at most once more, with no delay, before the error
        // reaches the subscriber. The first subscribeOn keeps the network work on io, and the
        // second moves doOnSubscribe to the main thread so showLoading touches the view there.
        mModel.getSuggestionDetail(workOrderCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                            mRootView.hideLoading();//隐藏进度条
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<SuggestionDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<SuggestionDetailEntity> suggestionDetailEntityResBody) {
                        // The data is forwarded only when the code is 0.
                        if(suggestionDetailEntityResBody.getCode()==0){
                            mRootView.getSuggestionDetailData(suggestionDetailEntityResBody.getData());
                        }

                    }

                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler, manager, loader and application after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }



}
