/*
 * Loads each section of the home screen and hands the results to the view. Each public method
 * sends one request through the model, and most of them pass the token from LoginInfoManager. The
 * request runs on an io thread, and its result comes back on the main thread, bound to the view's
 * lifecycle. The response code is then turned into a show, hide or failure call on the view. Most
 * loaders call requestReduce once a response has been handled normally. getUserPower alone keeps
 * state between calls: a static flag and a stored preference that together can block overlapping
 * requests.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.entity.OuterBaseResponse;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.index.mvp.contract.IndexContract;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseNews;
import com.us150804.youlife.index.mvp.model.entity.IndexBannerEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexNotice;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.model.entity.IndexShop;
import com.us150804.youlife.index.mvp.model.entity.IndexZarkerNews;
import com.us150804.youlife.index.mvp.model.entity.UnreadCountEntity;
import com.us150804.youlife.jumpRight.UserPowerEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {
    /**
     * Handed to every subscriber in this class; the base subscriber gets it when an override calls
     * super.onError.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Static, so one value is shared by every IndexPresenter in the process, and it starts as
     * false in each new process. The matching "isRequestUserPower" preference is stored, so it can
     * keep a value across process restarts.
     */
    private static boolean sRequestingUserPower;

    @Inject
    public IndexPresenter(IndexContract.Model model, IndexContract.View rootView) {
        // Stores only the model and view; nothing is requested until one of the loader methods
        // below is called.
        super(model, rootView);
    }

    /**
     * 获取首页快捷服务项
     */
    public void getIndexQuickTabList() {
        // Pipeline shared by every loader here. The first subscribeOn runs the request on an io
        // thread. RetryWithDelay(2, 10) resubscribes after a thrown error up to two times with a
        // ten-second pause, so onError comes only after three failed attempts and about twenty
        // seconds of waiting. A non-zero response code is a normal item, not an error, so it is
        // never retried. The second subscribeOn makes doOnSubscribe run on the main thread,
        // observeOn delivers callbacks there, and the lifecycle binding disposes the chain when
        // the view ends.
        mModel.getIndexQuickTabList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<IndexQuickTabListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<IndexQuickTabListEntity>> listOldBaseResponse) {
                        // Code 0 passes the list on as it is, even when null or empty; 99999 falls
                        // through, so it ends in the same failure call as every other code.
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                mRootView.getIndexQuickTabListSuccess(listOldBaseResponse.getData());
                                break;
                            case 99999:
                            default:
                                mRootView.getIndexQuickTabListFail();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reached only after all retries fail. onComplete never follows an error,
                        // so requestReduce is skipped on this path.
                        mRootView.getIndexQuickTabListFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs only when the response came back normally, whatever its code was.
                        mRootView.requestReduce();
                    }
                });
    }

    /**
     * 获取广告轮播图
     */
    public void indexBanner() {
        mModel.indexBanner(LoginInfoManager.INSTANCE.getToken(), 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<IndexBannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<IndexBannerEntity>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // Code 0 passes the list without an empty check, unlike the notice
                                // and section loaders below.
                                mRootView.showHasBanner(listOldBaseResponse.getData());
                                break;
                            // 99999 hides the banner silently; any other non-zero code also shows
                            // the server message, unless the session is a free login.
                            case 99999:
                                noBanner();
                                break;
                            default:
                                noBanner();
                                if (!LoginInfoManager.INSTANCE.isFreeLogin())
                                    ToastUtils.showShort(listOldBaseResponse.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        noBanner();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.requestReduce();
                    }
                });
    }

    /**
     * A null list is how the view is told there is no banner to show.
     */
    private void noBanner() {
        mRootView.showHasBanner(null);
    }

    /**
     * 获取业主通知
     */
    public void indexNotice() {
        mModel.indexNotice(LoginInfoManager.INSTANCE.getToken(), 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定主线程
                .observeOn(AndroidSchedulers.mainThread())//因为 Observable 在io线程被创建,所以需要在主线程运行回调
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponseNews<List<IndexNotice>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponseNews<List<IndexNotice>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // Code 0 with a null or empty list counts as no notice, but the
                                // unread count from the response is still passed to the view.
                                if (listOldBaseResponse.getData() == null || listOldBaseResponse.getData().isEmpty())
                                    mRootView.showNoNotice(listOldBaseResponse.getNoreadcount());
                                else
                                    mRootView.showNotice(listOldBaseResponse.getData(), listOldBaseResponse.getNoreadcount());
                                break;
                            case 99999:
                                mRootView.showNoNotice(listOldBaseResponse.getNoreadcount());
                                break;
                            default:
                                // Same as 99999, plus the server message shown outside free login,
                                // as in indexBanner.
                                mRootView.showNoNotice(listOldBaseResponse.getNoreadcount());
                                if (!LoginInfoManager.INSTANCE.isFreeLogin())
                                    ToastUtils.showShort(listOldBaseResponse.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error there is no response to read a count from, so noNotice sends an
                        // unread count of 0.
                        noNotice();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.requestReduce();
                    }
                });
    }

    private void noNotice() {
        mRootView.showNoNotice(0);
    }

    /**
     * 获取物业服务推荐
     */
    public void indexServiceList() {
        // This request, like indexShopList and getUnreadCount, passes no token.
        mModel.indexServiceList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<IndexServiceList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<IndexServiceList>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // The section is shown only for code 0 with a non-empty list; an
                                // empty list, any other code or an error hides it.
                                if (listOldBaseResponse.getData() == null || listOldBaseResponse.getData().isEmpty())
                                    mRootView.hiddenIndexService();
                                else
                                    mRootView.showIndexService(listOldBaseResponse.getData());
                                break;
                            default:
                                mRootView.hiddenIndexService();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hiddenIndexService();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.requestReduce();
                    }
                });
    }

    /**
     * 获取好店推荐
     */
    public void indexShopList() {
        mModel.indexShopList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<IndexShop>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<IndexShop>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // Same rule as the service list: only code 0 with a non-empty list
                                // shows the shops.
                                if (listOldBaseResponse.getData() == null || listOldBaseResponse.getData().isEmpty())
                                    mRootView.hiddenIndexShop();
                                else
                                    mRootView.showIndexShop(listOldBaseResponse.getData());
                                break;
                            default:
                                mRootView.hiddenIndexShop();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hiddenIndexShop();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.requestReduce();
                    }
                });
    }

    /**
     * 获取用户权限
     */
    public void getUserPower() {
        // The in-process flag stops a second request while one is in flight, and the stored flag
        // mirrors it. doOnSubscribe sets both when subscription starts. doFinally clears both on
        // completion, error or disposal.
        if (sRequestingUserPower && USSPUtil.getBoolean("isRequestUserPower", false)) {
            // The early return needs both flags to be true. After a process restart the static
            // flag is false again, so a request goes ahead even if the stored flag was left true.
            return;
        }
        mModel.getUserPower(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below retryWhen, and retries resubscribe only the part
                    // above it, so the flags are set once per call, not once per attempt.
                    sRequestingUserPower = true;
                    USSPUtil.putBoolean("isRequestUserPower", true);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    sRequestingUserPower = false;
                    USSPUtil.putBoolean("isRequestUserPower", false);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<UserPowerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<UserPowerEntity>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // A missing or empty permission list counts as failure, the same
                                // as a non-zero code.
                                if (listOldBaseResponse.getData() == null || listOldBaseResponse.getData().isEmpty())
                                    mRootView.getUserPowerFail();
                                else
                                    mRootView.getUserPowerSuccess(listOldBaseResponse.getData());
                                break;
                            default:
                                mRootView.getUserPowerFail();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override does not call super.onError, so the base subscriber and
                        // its error handler never see the error. There is also no onComplete
                        // override here, so requestReduce is not called for this request.
                        mRootView.getUserPowerFail();
                    }
                });
    }

    /**
     * 跳转判断是否允许进入
     * @param tag 原样回传给 View
     */
    public void indexCheckUserPower(int tag) {
        mModel.indexCheckUserPower(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())// 切换到 IO 线程处理 来源数据
                .retryWhen(new RetryWithDelay(2, 10))//重试
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定主线程
                .observeOn(AndroidSchedulers.mainThread())// 切换到 Android 主线程 响应数据
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<Owner>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<Owner> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // The owner is saved in LoginInfoManager before the view is told,
                                // so anything the view does in indexCheckUserPowerSuccess already
                                // reads the new owner.
                                LoginInfoManager.INSTANCE.setOwner(listOldBaseResponse.getData());
                                mRootView.indexCheckUserPowerSuccess(listOldBaseResponse.getData(), tag);
                                break;
                            case 99999:
                                // 99999 always shows the server message; other codes show it only
                                // outside free login. Neither path calls back to the view, and
                                // with no onError override a failed request reaches only the base
                                // subscriber.
                                ToastUtils.showShort(listOldBaseResponse.getMsg());
                                break;
                            default:
                                if (!LoginInfoManager.INSTANCE.isFreeLogin())
                                    ToastUtils.showShort(listOldBaseResponse.getMsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 判断是否可以发起蓝牙道闸
     */
    public void indexBlueTooth() {
        mModel.indexBlueTooth(LoginInfoManager.INSTANCE.getToken(), 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<UnitKey>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<UnitKey>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // Code 0 passes the list on even when null or empty; only non-zero
                                // codes and errors reach getBlueToothFaile. There is no
                                // requestReduce call for this request.
                                mRootView.getBlueToothSuccess(listOldBaseResponse.getData());
                                break;
                            case 99999:
                            default:
                                mRootView.getBlueToothFaile();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getBlueToothFaile();
                    }
                });
    }

    /**
     * 横线滚动消息
     */
    public void indexZarkerNews() {
        mModel.indexZarkerNews(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<IndexZarkerNews>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<IndexZarkerNews>> listOldBaseResponse) {
                        switch (listOldBaseResponse.getCode()) {
                            case 0:
                                // Code 0 with a null or empty list, any non-zero code and an error
                                // all end in showNoZarker.
                                if (listOldBaseResponse.getData() == null || listOldBaseResponse.getData().isEmpty())
                                    mRootView.showNoZarker();
                                else
                                    mRootView.showZarkerNews(listOldBaseResponse.getData());
                                break;
                            case 99999:
                            default:
                                mRootView.showNoZarker();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showNoZarker();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.requestReduce();
                    }
                });
    }

    /**
     * 获取业主消息中心未读数量
     */
    public void getUnreadCount() {
        mModel.getUnreadCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OuterBaseResponse<UnreadCountEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OuterBaseResponse<UnreadCountEntity> unreadCountEntityOuterBaseResponse) {
                        // OuterBaseResponse carries its code as a string, and success is "1"
                        // rather than the int 0 used by the other responses. Any other code leaves
                        // the view's count unchanged, and a null data body is shown as 0.
                        switch (unreadCountEntityOuterBaseResponse.getCode()) {
                            case "1":
                                mRootView.getUnreadCount(unreadCountEntityOuterBaseResponse.getData() == null ? 0 : unreadCountEntityOuterBaseResponse.getData().getUnreadCount());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs, so the view keeps whatever unread count it
                        // showed before.
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.requestReduce();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; then the four injected references are dropped, so the
        // destroyed presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
