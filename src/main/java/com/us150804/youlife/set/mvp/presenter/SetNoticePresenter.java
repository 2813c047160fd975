/*
 * Presenter with no behaviour beyond BasePresenter. It passes model and view to the base
 * constructor, receives four framework objects as fields afterwards, and clears those references
 * in onDestroy.
 */
package com.us150804.youlife.set.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.set.mvp.contract.SetNoticeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 消息通知设置
 */
@ActivityScope
public class SetNoticePresenter extends BasePresenter<SetNoticeContract.Model, SetNoticeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SetNoticePresenter(SetNoticeContract.Model model, SetNoticeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
