/*
 * Fetches the user's permission list from the server and passes a non-empty result to
 * JumpRightManager. A non-zero response code, an empty or null list, or a request error instead
 * shows a dialog that cannot be dismissed and whose only button calls getUserPower again. A
 * volatile flag is set when the request subscribes and cleared after it terminates, so calls made
 * while a request runs are dropped. The Activity in front when the call starts is stored in a
 * field and later hosts the dialog.
 */
package com.us150804.youlife.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.us150804.youlife.R;
import com.us150804.youlife.app.api.AppService;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public enum AppRequestManager {
    /**
     * The only instance keeps an Activity in a field for the life of the process, and the lint
     * check for that is suppressed.
     */
    @SuppressLint("StaticFieldLeak") INSTANCE;

    /**
     * Replaced on every getUserPower call and read by the success and failure paths as the
     * dialog's context.
     */
    private Activity currentActivity;
    /**
     * 提示窗口
     */
    private QMUIDialog qmuiDialog;
    /**
     * Volatile because the subscribe and terminate callbacks that write it may run on a different
     * thread from the caller that reads it.
     */
    private volatile boolean isRequestUserPower;

    /**
     * 获取用户权限
     */
    public void getUserPower(Context context) {
        // The in-memory flag is set when the request subscribes and cleared after it ends. A second
        // call made while a request is running returns here without sending another request.
        if (isRequestUserPower) {
            return;
        }
        // Captured before the request, so the dialog appears on the Activity that was current when
        // the request started, not when it finished.
        currentActivity = getCurrentActivity(context);
        getAppService(context)
                .getUserPower("http://api.service.example/user/getuserpower294", LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    isRequestUserPower = true;
                    // The same state is also saved through USSPUtil under the key
                    // "isRequestUserPower", but only the in-memory field decides whether a call is
                    // dropped.
                    USSPUtil.putBoolean("isRequestUserPower", true);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    isRequestUserPower = false;
                    USSPUtil.putBoolean("isRequestUserPower", false);
                })
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<List<UserPowerEntity>>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<List<UserPowerEntity>> response) {
                        // Any code other than 0 counts as failure, even if the response carries
                        // data.
                        if (response.getCode() != 0) {
                            getUserPowerFailure();
                        } else {
                            getUserPowerSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first passes the error to the shared RxErrorHandler, then
                        // the retry dialog is shown.
                        super.onError(t);
                        getUserPowerFailure();
                    }
                });

    }

    private Activity getCurrentActivity(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity();
    }

    private AppService getAppService(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(AppService.class);
    }

    private RxErrorHandler getRxErrorHandler(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }

    /**
     * 获取用户权限成功
     */
    private void getUserPowerSuccess(List<UserPowerEntity> userPowerList) {
        // A successful response with no permissions is handled like a failure, so JumpRightManager
        // only ever receives a non-empty list from this path.
        if (userPowerList == null || userPowerList.size() == 0) {
            showTipDialog(currentActivity);
        } else {
            JumpRightManager.INSTANCE.setUserPowerList(userPowerList);
        }
    }

    /**
     * 获取用户权限失败
     */
    private void getUserPowerFailure() {
        showTipDialog(currentActivity);
    }

    /**
     * 提示窗口
     */
    public void showTipDialog(Context context) {
        // Each call builds a new dialog and overwrites qmuiDialog.
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("网络开小差儿啦，请重试")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "重试", 0, (dialog, index) -> {
                    dialog.dismiss();
                    qmuiDialog = null;
                    // Retries with the dialog's own context, which on the failure and empty paths
                    // is the stored currentActivity.
                    getUserPower(context);
                })
                .create(R.style.DialogTheme2);
        // With cancel and outside-touch both disabled, pressing retry is the only way to close the
        // dialog.
        qmuiDialog.setCancelable(false);
        qmuiDialog.setCanceledOnTouchOutside(false);
        qmuiDialog.show();
    }

}
