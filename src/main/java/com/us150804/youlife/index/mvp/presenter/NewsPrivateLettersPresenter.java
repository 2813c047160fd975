package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.index.mvp.contract.NewsPrivateLettersContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 私信：会话列表来自本地聊天库
 */
@ActivityScope
public class NewsPrivateLettersPresenter extends BasePresenter<NewsPrivateLettersContract.Model, NewsPrivateLettersContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NewsPrivateLettersPresenter(NewsPrivateLettersContract.Model model, NewsPrivateLettersContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询当前用户的会话列表
     */
    public void findChatData(String userID) {
        DBManager_Chat dBManager_Chat = DBManager_Chat.getInstance();
        List<Map<String, String>> sessionList = dBManager_Chat.checkMember(userID);
        List<Map<String, String>> finalResult = new ArrayList<>();
        if (sessionList != null && sessionList.size() > 0) {
            finalResult = dBManager_Chat.findSinglefinalNum(userID, sessionList);
        }
        mRootView.endRefresh();
        if (finalResult == null || finalResult.size() == 0) {
            mRootView.showEmptyLayout();
        } else {
            mRootView.showContentLayout();
        }
        mRootView.getChatData(finalResult);
    }

    /**
     * 将与某人的会话全部标为已读
     */
    public void readPersonChatData(String userID, String chatID) {
        DBManager_Chat.getInstance().updateReadAll(userID, chatID);
    }

    /**
     * 删除与某人的会话及聊天记录
     */
    public void deletePersonChatData(String userID, String chatID) {
        DBManager_Chat dBManager_Chat = DBManager_Chat.getInstance();
        dBManager_Chat.deleteAllByID(userID, chatID);
        dBManager_Chat.deleteByID(userID, chatID);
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
