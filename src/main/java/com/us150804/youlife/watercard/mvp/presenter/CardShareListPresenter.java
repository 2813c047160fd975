/*
 * Loads and deletes the users a water card is shared with. It asks the model for each call and
 * reports the outcome to the view. Both methods run the request on the io scheduler, deliver
 * results on the main thread and bind the subscription to the view's lifecycle. A response code of
 * 0 means success; any other code shows the error layout when loading and a toast when deleting.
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
import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;
import com.us150804.youlife.watercard.mvp.model.entity.CardShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CardShareListPresenter extends BasePresenter<CardShareListContract.Model, CardShareListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CardShareListPresenter(CardShareListContract.Model model, CardShareListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view must support endRefresh and the error, empty and content layouts, because every
     * outcome of this call ends in one of them.
     */
    public void getCardShareList(String storeCardNbr) {
        mModel.getCardShareList(storeCardNbr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.endRefresh();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<CardShare>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<CardShare>> response) {
                        if (response.getCode() != 0) {
                           mRootView.showErrorLayout();
                        } else {
                            // A null data list and an empty one both lead to the empty layout, so
                            // the view never receives an empty list.
                            if (response.getData() == null || response.getData().size() == 0)
                                mRootView.showEmptyLayout();
                            else {
                                // The content layout is shown before the data is handed over, so
                                // the list is visible when the view fills it.
                                mRootView.showContentLayout();
                                mRootView.setCardShareList(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * Deletion is keyed by the card id. On success only delCardShareSuccess is called; this method
     * does not reload the list itself.
     */
    public void delCardShare(String storeCardId) {
        mModel.delCardShare(storeCardId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A null server message becomes an empty toast text, so ToastUtils never
                        // receives null.
                        if (response.getCode() != 0) ToastUtils.showShort(response.getMsg() == null ? "" : response.getMsg());
                        else mRootView.delCardShareSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base cleanup, so a destroyed presenter
        // keeps no handle on the error handler, image loader, app manager or Application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
