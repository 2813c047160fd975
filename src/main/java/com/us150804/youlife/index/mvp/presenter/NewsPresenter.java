package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.contract.NewsContract;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NewsPresenter extends BasePresenter<NewsContract.Model, NewsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取系统公告分类及未读数
     */
    public void getNoticeList() {
        mModel.getNewsNoticeList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<NewsNoticeListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<NewsNoticeListEntity>> response) {
                        if (response.isSuccess()) {
                            mRootView.getNoticeListSuccess(response.getData());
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
     * 私信未读数：本地聊天库中各会话未读条数之和
     */
    public int getPrivateLetterNoreadCount() {
        if (LoginInfoManager.INSTANCE.isFreeLogin()) {
            return 0;
        }
        String userId = LoginInfoManager.INSTANCE.getUser_id();
        DBManager_Chat dBManager_Chat = DBManager_Chat.getInstance();
        List<Map<String, String>> sessionList = dBManager_Chat.checkMember(userId);
        if (sessionList == null || sessionList.size() == 0) {
            return 0;
        }
        int count = 0;
        for (Map<String, String> map : dBManager_Chat.findSinglefinalNum(userId, sessionList)) {
            try {
                count += Integer.parseInt(map.get("unreadNum"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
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
