package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NewsNoticePresenter extends BasePresenter<NewsNoticeContract.Model, NewsNoticeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    private List<NewsNoticeListEntity> noticeList;

    @Inject
    public NewsNoticePresenter(NewsNoticeContract.Model model, NewsNoticeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取公告分类列表
     */
    public void getNoticeList() {
        mModel.getNewsNoticeList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<NewsNoticeListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<NewsNoticeListEntity>> response) {
                        if (response.isSuccess()) {
                            noticeList = response.getData();
                            mRootView.getNoticeListSuccess(noticeList);
                        } else {
                            mRootView.getNoticeListFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getNoticeListFailure();
                    }
                });
    }

    /**
     * 各类公告的未读数之和，取最近一次获取到的列表
     */
    public int getNoticeNoreadCount() {
        int count = 0;
        if (noticeList != null) {
            for (NewsNoticeListEntity entity : noticeList) {
                count += entity.getNoreadcount();
            }
        }
        return count;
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
