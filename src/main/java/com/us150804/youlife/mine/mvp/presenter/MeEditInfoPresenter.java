/*
 * Drives the edit-profile screen: each public method starts one request on the injected model with
 * the current login token, hands the result to the view on the main thread, and on success writes
 * the new value into the LoginInfoManager cache. Every request except the tag-list fetch shows a
 * loading indicator from subscription until it completes or fails, and each chain is bound to the
 * view's lifecycle. Uploading a picture takes two steps: the upload answer supplies the id and URL
 * that the photo-wall save needs, and the cached picture changes only after both steps succeed.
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
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.app.entity.ListMapBaseResponse;
import com.us150804.youlife.app.entity.SysTimeBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 编辑资料: sex, birthday, head picture and the tag count.
 */
@ActivityScope
public class MeEditInfoPresenter extends BasePresenter<MeEditInfoContract.Model, MeEditInfoContract.View> {
    /**
     * Passed to each InterceptErrorHandleSubscriber below, so request errors go to it instead of
     * the success callbacks; cleared in onDestroy.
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
     * Dagger passes the model and view here and then fills the four annotated fields; the base
     * class keeps the pair as the mModel and mRootView that every method uses.
     */
    @Inject
    public MeEditInfoPresenter(MeEditInfoContract.Model model, MeEditInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 服务器时间, used to check the picked birthday
     */
    public void getServerTime() {
        // The first subscribeOn moves the network call to an IO thread, while the later
        // subscribeOn(mainThread) makes the doOnSubscribe above it run on the main thread, so
        // showLoading touches the view safely; observeOn returns results to the main thread.
        mModel.getServerTime(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<SysTimeBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(SysTimeBaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getServerTimeSuccess(response.getSystime());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存性别: 1 man, 2 woman
     */
    public void saveSex(int sex) {
        // Uses the int overload of saveUserInfo; the callback captures the same sex value so
        // exactly what was sent gets cached.
        mModel.saveUserInfo(LoginInfoManager.INSTANCE.getToken(), sex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListMapBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListMapBaseResponse response) {
                        if (response.isSuccess()) {
                            // The cache changes only after the server accepts the value: saving 2
                            // that the server rejects keeps the old cached sex and calls
                            // saveUserSexFailure instead.
                            LoginInfoManager.INSTANCE.setUser_sex(sex);
                            mRootView.saveUserSexSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.saveUserSexFailure();
                        }
                    }
                });
    }

    /**
     * 保存生日 (yyyy-MM-dd)
     */
    public void saveBirthday(String birthday) {
        // Uses the String overload of saveUserInfo; the string is sent as given, with no format
        // check here.
        mModel.saveUserInfo(LoginInfoManager.INSTANCE.getToken(), birthday)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListMapBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListMapBaseResponse response) {
                        if (response.isSuccess()) {
                            // Cached only on success; a failure shows the message and leaves the
                            // cached birthday as it was.
                            LoginInfoManager.INSTANCE.setUser_birthday(birthday);
                            mRootView.saveUserBirthdaySuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.saveUserBirthdayFailure();
                        }
                    }
                });
    }

    /**
     * 上传头像: the picture is uploaded, then saved as the user's photo wall
     */
    public void uploadPic(String filePath) {
        // The upload answer is judged by its code field rather than isSuccess, with 0 meaning the
        // file was accepted.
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
                        if (response.getCode() == 0) {
                            // Starts the second request from inside this callback, handing over
                            // the server-assigned id for the save and the URL for the cache.
                            savePhotowall(response.getId(), response.getFileurl());
                        } else {
                            mRootView.showMessage("上传失败");
                        }
                    }
                });
    }

    /**
     * Second step of uploadPic: only picId is sent; picUrl is held for the cache update once the
     * server confirms.
     */
    private void savePhotowall(String picId, String picUrl) {
        mModel.savePhotowall(LoginInfoManager.INSTANCE.getToken(), picId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Cache and view change only here, after both requests succeeded; a
                            // failed save shows the server message instead.
                            LoginInfoManager.INSTANCE.setUser_pic(picUrl);
                            mRootView.uploadPicSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 用户标签; the view shows how many there are
     */
    public void getUserTagList() {
        // This fetch has no doOnSubscribe or doAfterTerminate, so it shows no loading indicator.
        mModel.getUserTagList(LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<ListBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(ListBaseResponse response) {
                        // A non-success response is dropped without any message, so the view keeps
                        // whatever count it had.
                        if (response.isSuccess()) {
                            // Only the size matters, so the list is cast to a raw List; a null
                            // list counts as 0, so a success with three tags reports 3 and one
                            // without a list reports 0.
                            List list = (List) response.getList();
                            mRootView.getUserTagListSuccess(list == null ? 0 : list.size());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so the destroyed
        // presenter holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
