/*
 * Loads the logged-in user's notice list, applies batch operations to selected or single entries,
 * and claims red packets, reporting each outcome back to the injected view. Every request carries
 * the session token from LoginInfoManager. List and red-packet calls go through the contract
 * model, while batch operations go through NewsGlobalRequestManager. The list and red-packet
 * chains run the request on an IO thread, deliver results on the main thread, and are bound to the
 * view's lifecycle. Both clearOrRead methods build an id list and an id string, then hand them to
 * newsBatchOperation.
 */
package com.us150804.youlife.newsnotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;
import com.us150804.youlife.shakepass.mvp.model.entity.ReceiveRedPacket;
import com.us150804.youlife.utils.NetTypeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped to the activity component, so one presenter is shared within that component.
 */
@ActivityScope
public class NewsNoticeInfoPresenter extends BasePresenter<NewsNoticeInfoContract.Model, NewsNoticeInfoContract.View> {
    /**
     * Handed to each InterceptErrorHandleSubscriber created below; onDestroy sets it to null.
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
     * BasePresenter keeps model and rootView as mModel and mRootView, which every request method
     * below reads.
     */
    @Inject
    public NewsNoticeInfoPresenter(NewsNoticeInfoContract.Model model, NewsNoticeInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests the list with the token, tag, the current network type and type.
     */
    public void getNewsNoticeInfoList(boolean pullToRefresh, int tag, int type, boolean ifLogin) {
        ((NewsNoticeInfoContract.Model) mModel)
                .getNewsNoticeInfoList(LoginInfoManager.INSTANCE.getToken(), tag, 0, NetTypeUtils.GetNetworkType(mRootView.getActivity()), type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after either completion or error, so the spinner shown in doOnSubscribe
                    // is cleared on both paths.
                    mRootView.hideLoading();
                    // The refresh indicator is hidden here only when pullToRefresh is false; when
                    // it is true, this callback leaves the indicator as it is.
                    if (!pullToRefresh) {
                        mRootView.hideRefresh();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<NewsNoticeInfoEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<NewsNoticeInfoEntity>> listOldBaseResponse) {
                        // A code other than 0 counts as failure even though the request itself
                        // went through.
                        if (listOldBaseResponse.getCode() != 0) {
                            mRootView.getNoticeInfoListFailure();
                        } else {
                            mRootView.getNoticeInfoListSuccess(listOldBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super first lets the shared error handler process the throwable; then
                        // the view switches to its error layout.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * Sends operation, the id string and type through NewsGlobalRequestManager. listId is not
     * sent; on code 0 it is returned to the view together with operation, so the view can update
     * those entries. A non-zero code triggers no view callback, and errors reach only the error
     * handler.
     */
    public void newsBatchOperation(List<String> listId, int operation, String ids, int type) {
        NewsGlobalRequestManager.INSTANCE.newsBatchOperation(
                mRootView.getActivity(),
                true,
                operation,
                ids,
                type,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse oldBaseResponse) {
                        if (oldBaseResponse.getCode() == 0) {
                            mRootView.newsBatchOperationSuccess(operation, listId);
                        }
                    }
                }
        );
    }

    /**
     * Claims the packet for ids and tag. position and type are not sent; they are only echoed to
     * receiveRedPacketSuccess so the view can locate the item.
     */
    public void receiveRedPacket(String ids, String tag, int position, int type) {
        ((NewsNoticeInfoContract.Model) mModel)
                .receiveRedPacket(
                        LoginInfoManager.INSTANCE.getToken(),
                        ids,
                        tag
                )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<ReceiveRedPacket>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<ReceiveRedPacket>> msg) {
                        // Both a non-zero code here and a transport error in onError end in
                        // receiveRedPacketFailure.
                        if (msg.getCode() == 0) {
                            mRootView.receiveRedPacketSuccess(msg.getData(), position, type);
                        } else {
                            mRootView.receiveRedPacketFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.receiveRedPacketFailure();
                    }
                });
    }

    /**
     * A null or empty list returns without any request. Otherwise only checked entries are
     * gathered: entries a (checked), b (unchecked) and c (checked) give listId [a, c] and the
     * string "a,c,". If nothing is checked, the request is still sent, with an empty listId.
     */
    public void clearOrReadBatchOparator(List<NewsNoticeInfoEntity> listNewsGroup, int operation, int tag) {
        if (listNewsGroup == null || listNewsGroup.size() == 0) {
            return;
        }
        List<String> listId = new ArrayList<>();
        // comma-separated ids of the checked entries
        StringBuilder ids = new StringBuilder();
        for (int index = 0; index < listNewsGroup.size(); index++) {
            if (listNewsGroup.get(index).getIsChecked()) {
                // Each checked id is followed by a comma, so the last one is too.
                ids.append(listNewsGroup.get(index).getId()).append(",");
                listId.add(listNewsGroup.get(index).getId());
            }
        }
        newsBatchOperation(listId, operation, ids.toString(), tag);
    }

    /**
     * Wraps one id in a one-element list; the id string is the bare id, without the trailing comma
     * of the batch form.
     */
    public void clearOrReadSingleOparator(String id, int operation, int tag) {
        List<String> listId = new ArrayList<>();
        listId.add(id);
        newsBatchOperation(listId, operation, id, tag);
    }

    /**
     * After the base teardown, drops the references to the four injected objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
