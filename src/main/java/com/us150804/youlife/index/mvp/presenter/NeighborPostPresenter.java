/*
 * Presenter for the neighbourhood post screen: it loads the header block, loads pages of posts,
 * and likes or unlikes a post. Each method gets an observable from the model, runs the request on
 * the io scheduler, delivers results on the Android main thread and binds the stream to the view's
 * lifecycle. It then reports through a matching success or failure callback on the view. Errors
 * first pass through InterceptErrorHandleSubscriber's own handling and then reach the view's
 * failure callback. onDestroy drops the injected fields after the base cleanup.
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
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.MapBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.contract.NeighborPostContract;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.model.entity.NeighborPostMap;
import com.us150804.youlife.index.mvp.model.entity.NeighborPraiseEntity;
import com.us150804.youlife.index.mvp.model.entity.NeighborTopInfo;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NeighborPostPresenter extends BasePresenter<NeighborPostContract.Model, NeighborPostContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NeighborPostPresenter(NeighborPostContract.Model model, NeighborPostContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 邻里首页：轮播、标签、最火的好邻居
     */
    public void neighborGetTopInfo() {
        // The token is read from the shared login state at call time; the other two arguments are
        // fixed here.
        mModel.neighborGetTopInfo(LoginInfoManager.INSTANCE.getToken(), 0, "wifi")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<MapBaseResponse<NeighborTopInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(MapBaseResponse<NeighborTopInfo> response) {
                        // A success flag with a null map still counts as failure, so the view
                        // never receives a null header.
                        if (response.isSuccess() && response.getMap() != null) {
                            mRootView.neighborGetTopInfoSuccess(response.getMap());
                        } else {
                            mRootView.neighborGetTopInfoFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs the shared error handling before the view is told.
                        super.onError(t);
                        mRootView.neighborGetTopInfoFailure();
                    }
                });
    }

    /**
     * 邻里帖子列表，参数依次转给接口
     *
     * @param isLoading 是否加载更多
     */
    public void neighborGetPostList(boolean isLoading, String token, int area, String userid, String sortkey, int contype,
                                    int posttype, int poststate, int iscollect, int isuserfollow, String tagsname,
                                    int pagesize, int page) {
        // All filter and paging arguments are forwarded unchanged; this method neither checks them
        // nor tracks which page comes next.
        mModel.neighborGetPostList(token, area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow,
                tagsname, pagesize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isLoading) {
                        mRootView.hideRefresh();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListMapBaseResponse<List<NeighborPost>, NeighborPostMap>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListMapBaseResponse<List<NeighborPost>, NeighborPostMap> response) {
                        // Unlike the header call, the map is not checked; on success the list is
                        // passed on as returned.
                        if (response.isSuccess()) {
                            mRootView.neighborGetPostListSuccess(response.getList());
                        } else {
                            mRootView.neighborGetPostListFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.neighborGetPostListFailure();
                    }
                });
    }

    /**
     * 点赞或取消点赞
     *
     * @param position 列表位置
     * @param postId   帖子 id
     * @param type     0 点赞 1 取消点赞
     */
    public void addPraise(int position, String postId, int type) {
        // The type flag is sent to the server as given, along with the post id; the last two
        // arguments are fixed.
        mModel.addPraise(LoginInfoManager.INSTANCE.getToken(), postId, type, "wifi", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<MapBaseResponse<NeighborPraiseEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(MapBaseResponse<NeighborPraiseEntity> response) {
                        if (response.isSuccess() && response.getMap() != null) {
                            // The message is chosen by type: 0 gives the like text, and any other
                            // value, e.g. 1, gives the cancel text.
                            ToastUtils.showShort(type == 0 ? "点赞成功！" : "点赞取消！");
                            // Position, postId and type are echoed back with the praise count the
                            // server returns.
                            mRootView.neighborAddPraiseSuccess(position, postId, type, response.getMap().getPraisecount());
                        } else {
                            // A rejected request shows the server's message; the onError path
                            // below adds no toast of its own.
                            ToastUtils.showShort(response.getMsg());
                            mRootView.neighborAddPraiseFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.neighborAddPraiseFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops the injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
