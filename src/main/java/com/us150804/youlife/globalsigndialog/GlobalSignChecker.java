/*
 * Asks the server for sign-in data using the login token and, when the response code is 0, hands
 * the data to the injected dialog helper to show it in the current activity. The no-argument check
 * skips free-login users, records a "signin" event and ignores non-zero codes. The listener
 * variant toasts the server message on a non-zero code and notifies the listener after showing.
 * Both store the current activity first, because the Retrofit service and the error handler are
 * fetched from that activity's app component. The helper must be set through setGlobalSignDialog
 * before a code-0 response arrives.
 */
package com.us150804.youlife.globalsigndialog;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.globalsigndialog.mvp.model.entity.GlobalSignEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class GlobalSignChecker {
    private GlobalSignDialogHelper signDialogHelper;
    /**
     * Overwritten by every check, and response callbacks read it only when they run. A newer check
     * therefore changes the activity in which an older pending response shows its dialog.
     */
    private Activity currentActivity;

    /**
     * 检查是否需要签到，并显示签到框
     */
    public void checkSign() {
        //免费登录不弹出签到框
        if (LoginInfoManager.INSTANCE.isFreeLogin()) {
            return;
        }
        currentActivity = getCurrentActivity();
        EventStatistics.INSTANCE.onEvent(currentActivity,"signin");
        // The request runs on an io thread and the result is observed on the main thread, where
        // the dialog is shown.
        getSignCheckerService().getSignData("signlog/addsignlog294", LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<GlobalSignEntity>>(getRxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<GlobalSignEntity> globalSignEntityBaseResponse) {
                        if (globalSignEntityBaseResponse.getCode() == 0) {
                            signDialogHelper.safetyShowGlobalSignDialog(GlobalSignChecker.this,
                                    globalSignEntityBaseResponse.getData(), currentActivity);
                        }
                    }
                });
    }

    /**
     * 显示签到框
     * @param signCheckListener 主要用于再签完到之后的逻辑
     */
    public void checkSign(final SignCheckListener signCheckListener) {
        currentActivity = getCurrentActivity();
        getSignCheckerService().getSignData("signlog/addsignlog294", LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<GlobalSignEntity>>(getRxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<GlobalSignEntity> globalSignEntityBaseResponse) {

                        if (globalSignEntityBaseResponse.getCode() != 0) {
                            ToastUtils.showShort(globalSignEntityBaseResponse.getMsg());
                        } else {
                            signDialogHelper.safetyShowGlobalSignDialog(GlobalSignChecker.this,
                                    globalSignEntityBaseResponse.getData(), currentActivity);
                            // Called only after a code-0 response and after the show request;
                            // non-zero codes never reach it.
                            signCheckListener.signCheckSuccessed();
                        }
                    }
                });
    }

    public GlobalSignChecker setGlobalSignDialog(GlobalSignDialogHelper signDialogHelper) {
        this.signDialogHelper = signDialogHelper;
        return this;
    }

    private Activity getCurrentActivity() {
        return AppManager.getAppManager().getCurrentActivity();
    }


    /**
     * Looked up anew on each call from currentActivity's app component, so currentActivity must be
     * assigned first.
     */
    private SignCheckerService getSignCheckerService() {
        return ArmsUtils.obtainAppComponentFromContext(currentActivity).repositoryManager()
                .obtainRetrofitService(SignCheckerService.class);
    }

    private RxErrorHandler getRxErrorHandler() {
        return ArmsUtils.obtainAppComponentFromContext(currentActivity).rxErrorHandler();
    }

    /**
     * 隐藏签到框
     */
    public void safetyHideSignDialog() {
        // Does nothing when no helper has been set yet.
        if (signDialogHelper != null) {
            signDialogHelper.safetyHideGlobalSignDialog();
        }
    }

    private interface SignCheckerService {
        @POST
        Observable<BaseResponse<GlobalSignEntity>> getSignData(@Url String url, @Query("token") String token);
    }

    /**
     * 签到完成后调用
     */
    public interface SignCheckListener {
        void signCheckSuccessed();
    }
}
