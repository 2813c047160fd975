/*
 * Handles the feedback screen's network work: uploading a picture, which yields its file URL, and
 * posting the feedback form, which takes a picture URL among its fields. Both chains run the
 * request on the io scheduler, show loading on subscribe, hide it once the stream terminates, bind
 * to the view's lifecycle and answer through view callbacks. Thrown errors go to
 * InterceptErrorHandleSubscriber with mErrorHandler, since neither subscriber overrides onError.
 */
package com.us150804.youlife.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 意见反馈
 */
@ActivityScope
public class PostFeedbackPresenter extends BasePresenter<PostFeedbackContract.Model, PostFeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PostFeedbackPresenter(PostFeedbackContract.Model model, PostFeedbackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传意见图片
     */
    public void uploadPic(String filePath) {
        // The first subscribeOn, nearest the source, decides where the upload runs (io). The
        // second one governs what sits between the two, namely doOnSubscribe, so showLoading runs
        // on the main thread.
        mModel.uploadPic(LoginInfoManager.INSTANCE.getToken(), filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<UrlEntity>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(UrlEntity response) {
                        // Only code 0 counts as success; any other code shows a fixed
                        // upload-failed text instead of the server's message.
                        if (response.getCode() == 0) {
                            mRootView.uploadPicSuccess(response.getFileurl());
                        } else {
                            mRootView.showMessage("上传失败");
                        }
                    }
                });
    }

    /**
     * 提交意见反馈
     */
    public void addFeedback(int type, String content, String picUrl, String contact, String phoneModel, String title) {
        // The current token and user id are read from LoginInfoManager at call time. They are sent
        // along with the six caller-supplied values, in the model's argument order.
        mModel.addFeedback(LoginInfoManager.INSTANCE.getToken(), type, content, picUrl, contact, phoneModel, title, LoginInfoManager.INSTANCE.getUser_id())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Success is judged by isSuccess() rather than a code check; on failure
                        // the server's own message is shown.
                        if (response.isSuccess()) {
                            mRootView.addFeedbackSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. Starting an upload or submission afterwards would give
        // the subscriber a null error handler, so neither method should be called after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
