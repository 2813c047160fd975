/*
 * Presenter for the bulletin list screen. It pages through bulletins from the model and feeds them
 * into the injected adapter. getBulletinList resets to page 1 on refresh or moves to the next page
 * on load-more. It then replaces or appends adapter data, marks whether more pages remain, and
 * picks the content, empty or error layout from the adapter's total item count. The page counter
 * is shared across calls and is rolled back when a load-more request fails.
 */
package com.us150804.youlife.bulletin.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 通告的中间层
 */
@ActivityScope
public class BulletinMainPresenter extends BasePresenter<BulletinMainContract.Model, BulletinMainContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    BulletinMainAdapter mAdapter;
    /**
     * Current 1-based page. It is advanced before each load-more request and reset to 1 on
     * refresh.
     */
    private int page = 1;
    /**
     * Page size; a response shorter than this ends paging.
     */
    private int limit = 10;

    @Inject
    public BulletinMainPresenter(BulletinMainContract.Model model, BulletinMainContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取通告列表
     *
     * @param pullToRefresh 是否首次进入或者刷新
     */
    public void getBulletinList(String sort, String sortType, boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;//下拉刷新默认只请求第一页
        } else {
            page++;//加载更多时请求下一页
        }
        // The first subscribeOn puts the network request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback above it run on the main
        // thread, so it can update views.
        mModel.getBulletinList(page, limit, sort, sortType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<BulletinMainEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<BulletinMainEntity> baseJson) {
                        // A null payload is treated as an empty page.
                        List<BulletinMainEntity.BeanList> data = baseJson.getData() == null ? null : baseJson.getData().getBeanList();
                    if (baseJson.getCode() != 0){
                            mRootView.showMessage(baseJson.getMsg());
                    } else {
                        //这里全部使用框架自带的数据刷新解决方案,如果没有特殊需求,不建议自己写,如果你有特殊需求,下拉刷新以及加载更多的逻辑,请参照这里写
                        int size = data == null ? 0 : data.size();
                        if (pullToRefresh) {
                            mAdapter.setNewData(data);
                        } else {
                            if (size > 0)
                                mAdapter.addData(data);
                        }
                        if (size < limit)
                            mAdapter.loadMoreEnd();//不足一页时标记没有更多数据
                        else
                            mAdapter.loadMoreComplete();
                        // The layout depends on the adapter's total items, not on this page, so an
                        // empty later page still shows content.
                        if (mAdapter.getData().size() > 0)
                            mRootView.showContentLayout();
                        else
                            mRootView.showEmptyLayout();
                    }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the increment made at the start of the method. If page 3 fails,
                        // page goes back to 2 and the next load-more asks for page 3 again.
                        if (!pullToRefresh)
                            page--;
                        mAdapter.loadMoreFail();
                        if (mAdapter.getData().size()<=0)
                            mRootView.showErrorLayout();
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
