/*
 * Loads background data for the main screen: notice counts, sign-in and message settings, guest
 * login info and private message sync. Each method reads the token from LoginInfoManager where it
 * needs one, runs the model call on an IO thread, handles the reply on the main thread and reports
 * to mRootView. None of these chains shows loading or binds to the view's lifecycle. getSignSet
 * and getAppMsgSet say nothing to the view when they fail.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.contract.MainContract;
import com.us150804.youlife.index.mvp.model.entity.AppMsgSetEntity;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseMsg;
import com.us150804.youlife.index.mvp.model.entity.SignSetEntity;
import com.us150804.youlife.index.mvp.model.entity.UserGamSyncEntity;
import com.us150804.youlife.index.mvp.model.entity.UserNoticeEntity;

import org.json.JSONObject;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取个人消息通知条数
     */
    public void getUserNoticeCount() {
        // The token and community id are read at call time. Unlike the settings calls, a
        // successful reply is passed on even when its data is null.
        mModel.getUserNoticeCount(LoginInfoManager.INSTANCE.getToken(), 0, LoginInfoManager.INSTANCE.getUser_communityid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<UserNoticeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<UserNoticeEntity>> response) {
                        if (response.isSuccess()) {
                            mRootView.getUserNoticeCountSuccess(response.getData());
                        } else {
                            mRootView.getUserNoticeCountFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so a network error goes only to the view's
                        // failure callback and not to mErrorHandler.
                        mRootView.getUserNoticeCountFail();
                    }
                });
    }

    /**
     * 获取用户签到设置
     */
    public void getSignSet() {
        mModel.getUserSignSet(LoginInfoManager.INSTANCE.getToken(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<SignSetEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<SignSetEntity> response) {
                        // Neither a failed reply nor null data leads to any view call here.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.getSignSetSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * 获得应用消息设置
     */
    public void getAppMsgSet() {
        mModel.getAppMsgSet(LoginInfoManager.INSTANCE.getToken(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<AppMsgSetEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<AppMsgSetEntity> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.getAppMsgSetSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * 获取免登录信息，作为游客的登录信息保存
     */
    public void getFreeLoginInfo() {
        mModel.getFreeLoginInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // This needs three things: a successful reply, non-null data, and
                        // LoginInfoManager still reporting free login when the reply arrives. A
                        // reply that arrives after isFreeLogin turns false is dropped.
                        if (response.isSuccess() && response.getData() != null && LoginInfoManager.INSTANCE.isFreeLogin()) {
                            try {
                                // Gson turns the data into JSON text, which is then parsed back as
                                // a JSONObject; if the data does not serialize to a JSON object,
                                // the constructor throws.
                                LoginInfoManager.INSTANCE.saveLoginEntity(new JSONObject(new Gson().toJson(response.getData())));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Returning here skips getFreeLoginSuccess, so the view is told
                                // only after saveLoginEntity finished without throwing.
                                return;
                            }
                            mRootView.getFreeLoginSuccess();
                        }
                    }
                });
    }

    /**
     * 获得用户同步信息（私信）
     */
    public void getUserGamSync(long lastMsgId) {
        // The narrowing cast keeps only the low 32 bits, so a lastMsgId of 2147483648L is sent as
        // -2147483648.
        mModel.getUserGamSync(LoginInfoManager.INSTANCE.getToken(), (int) lastMsgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponseMsg<List<UserGamSyncEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponseMsg<List<UserGamSyncEntity>> response) {
                        if (response.isSuccess()) {
                            mRootView.getUserGamSyncSuccess(response.getMaxid(), response.getData());
                        } else {
                            mRootView.getUserGamSyncFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in getUserNoticeCount, errors skip mErrorHandler and go only to the
                        // failure callback.
                        mRootView.getUserGamSyncFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already created keep the handler they were given; only calls made after this
        // pass null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
