/*
 * Drives the paged complaint list. Each call requests one page of ten rows for a customer: a
 * pull-down refresh restarts from page 1, and a load-more asks for the next page. The page counter
 * is shared across calls; it is advanced before the request and rolled back if the request errors.
 * Results go into the injected SuggestionListAdapter, whose contents then decide whether the view
 * shows content, an empty layout or an error layout.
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
import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SuggestionListPresenter extends BasePresenter<SuggestionListContract.Model, SuggestionListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    SuggestionListAdapter mAdapter;
    /**
     * The last page asked for. It starts at 1, so a load-more made before any refresh requests
     * page 2.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold for deciding whether more pages remain.
     */
    private int limit = 10;


    @Inject
    public SuggestionListPresenter(SuggestionListContract.Model model, SuggestionListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取投诉列表
     */
    public void getSuggestionList(String customerId, boolean onPullDownToRefresh) {
        // The counter changes before the request is built. For example, after page 2 has loaded, a
        // load-more asks for page 3 and a refresh asks for page 1.
        if (!onPullDownToRefresh) {
            page++;
        } else {
            //下拉刷新默认只请求第一页
            page = 1;
        }
        // The first subscribeOn keeps the network call on io, and the later one runs doOnSubscribe
        // on the main thread so the progress indicators are touched there.
        mModel.getSuggestionList(customerId, page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (onPullDownToRefresh) {
                        mRootView.showLoading();//显示下拉刷新的进度条


                    } else {
                        mRootView.startLoadMore();//显示上拉加载更多的进度条


                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                            if (onPullDownToRefresh) {
                                mRootView.hideLoading();//隐藏下拉刷新的进度条


                            } else {
                                mRootView.endLoadMore();//隐藏上拉加载更多的进度条


                            }
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<SuggestionListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<SuggestionListEntity> suggestionListEntityResBody) {
                        // getBeanList never returns null, so list is null only when the response
                        // carries no data.
                        List<SuggestionListEntity.BeanList> list = suggestionListEntityResBody.getData() == null ? null : suggestionListEntityResBody.getData().getBeanList();
                        int wcountSize;
                        if(suggestionListEntityResBody.getCode()==0){
                            if (list == null) {
                                wcountSize = 0;
                            } else {
                                wcountSize = list.size();
                            }
                            if (onPullDownToRefresh) {
                                // A refresh replaces all existing rows with this page.
                                mAdapter.setNewData(list);
                            } else {
                                if (wcountSize > 0) {
                                    // A load-more appends the page only when it is non-empty.
                                    mAdapter.addData(list);
                                }
                            }

                            //如何处理上拉加载更多的UI效果-
                            //情况1：最后一页，请求的数据不足10条，要展示为已经全部加载UI
                            //情况2：请求了10条数据，说明可以继续加载，恢复正常加载更多的UI
                            if (wcountSize < limit) {
                                // For example, a page of 7 rows is below the limit of 10 and marks
                                // the end. A page of exactly 10 keeps load-more enabled, even if
                                // the next page turns out to be empty.
                                mAdapter.loadMoreEnd();//数据全部加载完毕
                            } else {
                                mAdapter.loadMoreComplete();//本次数据加载完成，设置到可点击状态
                            }

                            // Checks all of the adapter's data, not just this page, so an empty
                            // load-more page still shows the rows already loaded.
                            if (mAdapter.getData().size() > 0) {
                                mRootView.showContentLayout();//显示主布局

                            } else {
                                mRootView.showEmptyLayout();//显示空布局

                            }
                        }else{
                            // A non-zero code shows the empty layout and the server message, and
                            // leaves the adapter's rows and load-more state untouched.
                            mRootView.showEmptyLayout();//显示空布局

                            mRootView.showMessage(suggestionListEntityResBody.getMsg());
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the advance made before the request, so a retried load-more asks
                        // for the same page: a failed request for page 3 leaves the counter at 2.
                        if (!onPullDownToRefresh)
                            page--;
                        mAdapter.loadMoreFail();//设置到加载失败的状态


                        // When rows are already shown, a failed load-more keeps them and only
                        // marks load-more as failed.
                        if (mAdapter.getData().size() <= 0) {//加载更多，也报错了，不展示错误页，只有当前没有数据的时候才展示错误图
                            mRootView.showErrorLayout();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops four of the injected references after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
