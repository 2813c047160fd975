/*
 * Loads one page of news for a channel and reports it to the list view. getChannelInfoList sends
 * the login token, channel name and page number through the model, runs the request on an io
 * thread and handles the result on the main thread, bound to the view's lifecycle. A success
 * response hands its list to the view. A failed response or a stream error calls
 * getChannelInfoListFailure. onDestroy releases the injected helpers after base cleanup.
 */
package com.us150804.youlife.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ZakerNewsListPresenter extends BasePresenter<ZakerNewsListContract.Model, ZakerNewsListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ZakerNewsListPresenter(ZakerNewsListContract.Model model, ZakerNewsListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取频道资讯列表
     *
     * @param isLoadMore 是否加载更多
     * @param pageNum    页码，从 1 开始
     * @param channel    频道名
     */
    public void getChannelInfoList(boolean isLoadMore, int pageNum, String channel) {
        // The token is read at call time and pageNum is passed through unchanged. The presenter
        // keeps no page counter, so the caller tracks which page to ask for next.
        mModel.getChannelInfoList(LoginInfoManager.INSTANCE.getToken(), channel, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // For example, getChannelInfoList(true, 3, channel) never calls endRefresh,
                    // while getChannelInfoList(false, 1, channel) calls it on success, on error or
                    // on cancellation.
                    if (!isLoadMore) {
                        mRootView.endRefresh();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse<List<ZakerNewsListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse<List<ZakerNewsListEntity>> response) {
                        if (response.isSuccess()) {
                            mRootView.getChannelInfoListSuccess(response.getList());
                        } else {
                            mRootView.getChannelInfoListFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError routes the error through the injected RxErrorHandler
                        // before the view is told about the failure.
                        super.onError(t);
                        mRootView.getChannelInfoListFailure();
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
