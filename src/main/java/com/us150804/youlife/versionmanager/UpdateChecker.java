/*
 * Asks an update endpoint whether the installed version needs updating, then decides whether to
 * show an update dialog through the attached UpdateDialogHelper. checkUpdate first records the
 * foreground activity. That activity is then used to obtain the Retrofit service and error
 * handler, is passed to the dialog helper, and is later used by updateDownload to open a package
 * URL. The server response arrives on the main thread and goes to updateCheck, which combines
 * isNewVersion with updstate to choose what to show. flag 2 marks a check the user started: only
 * then are toasts shown, and it skips the stored next-show time.
 */
package com.us150804.youlife.versionmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.UpdateBaseResponse;
import com.us150804.youlife.app.utils.IPv4Util;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.versionmanager.mvp.model.entity.UpdateEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 版本更新业务逻辑
 *
 */
public class UpdateChecker {

    /**
     * Overwritten by every checkUpdate call, so updateDownload opens the link from whichever
     * activity the last check recorded.
     */
    private Activity currentActivity;
    /**
     * Set by setUpdateDialog; updateCheck calls it without a null check when updstate is 1 or 2,
     * so it must be set before a check runs.
     */
    private UpdateDialogHelper updateDialogHelper;

    /**
     * flag=1 一般的网络请求
     * flag=2 点击关于界面触发的请求
     * @param flag
     */
    public void checkUpdate(final int flag) {
        //获取当前Activity
        currentActivity = getCurrentActivity();
        String url = "http://api.vendor.example/user/isversionupd";
        // The version sent is the installed name cut at the first hyphen, so "2.3.1-beta" is sent
        // as "2.3.1"; appsofttype is always 0.
        getUpdateCheckerService().getUpdateData(url,getVersionName(),0)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<UpdateBaseResponse>(getRxErrorHandler()) {
                    // Runs on the main thread because of observeOn; request errors go to the
                    // RxErrorHandler through the subscriber.
                    @Override
                    public void onNextIntercept(UpdateBaseResponse resp) {
                        //成功
                        if (resp.getCode() == 0) {
                            // On a user-started check, updstate 3 only shows a toast; every other
                            // state, and every background check, goes to updateCheck.
                            if (flag == 2) {
                                //最新的版本
                                if (resp.getUpdstate() == 3) {
                                    ToastUtils.showShort("当前已是最新版本");
                                } else {
                                    updateCheck(resp,flag);
                                }
                            } else {
                                updateCheck(resp,flag);
                            }

                        } else { //失败
                            // Server failure messages are shown only on user-started checks;
                            // background checks fail silently.
                            if (flag == 2) ToastUtils.showShort(resp.getMsg());

                        }
                    }
                });
    }


    /**
     * 设置升级对话框助手
     * @param updateDialogHelper
     * @return
     */
    public UpdateChecker setUpdateDialog(UpdateDialogHelper updateDialogHelper) {
        this.updateDialogHelper = updateDialogHelper;
        return this;
    }

    /**
     * 升级检查
     * @param resp
     */
    private void updateCheck(UpdateBaseResponse resp,int flag) {
        //解析版本信息失败
        if (StringUtils.isEmpty(resp.getVersion())) {
            // An empty version means nothing is shown, whatever the flag.
            return;
        }

        //首先需要判断服务器版本号是否大于当前版本号
        if (isNewVersion(resp)) {

            // State 1 shows the dialog each time it gets here. State 2 shows it only after the
            // stored time has passed or on a user-started check. State 3 and any other value show
            // nothing.
            switch (resp.getUpdstate()) {
                //最新版本，默认一次
                case 1:
                    updateDialogHelper.safetyShowUpdate(this,resp,currentActivity);
                    break;
                //浮动版本，每天一次
                case 2:
                    if (isNextShowUpdateTime() || flag == 2) {
                        updateDialogHelper.safetyShowUpdate(this,resp,currentActivity);
                    }

                    break;
                //静默版本，不升级
                case 3:
                    break;
            }
        }

    }

    /**
     * 获取版本号
     * @return
     */
    private String getVersionName() {

        String versionName = AppUtils.getAppVersionName();
        if (versionName.contains("-")){
            // Only the text before the first '-' is kept.
            versionName = versionName.split("-")[0];
        }

        return versionName;
    }

    /**
     * 是否是新版本
     * @param resp
     * @return
     */
    private boolean isNewVersion(UpdateBaseResponse resp) {

        // An empty version on either side falls back to "0".
        String oldVersion = TextUtils.isEmpty(AppUtils.getAppVersionName()) ? "0" : AppUtils.getAppVersionName();
        String newVersion = TextUtils.isEmpty(resp.getVersion()) ? "0" : resp.getVersion();

        //版本格式校验
        if (newVersion.startsWith("V"))
            newVersion = newVersion.replace("V","");


        // Strips the suffix the same way getVersionName does, so both sides compare plain dotted
        // numbers.
        if (oldVersion.contains("-")){
            oldVersion = oldVersion.split("-")[0];
        }

        //当前版本号大于服务器版本号且为静默版本时，不需要升级
        if (Integer.parseInt(oldVersion.replace(".","")) > Integer.parseInt(newVersion.replace(".","")) &&
                resp.getUpdstate() == 3) {
            // Both versions lose their dots and are parsed as one integer, e.g. "2.10.0" gives
            // 2100 against "2.9.9" giving 299. A leftover non-digit makes parseInt throw
            // NumberFormatException. Only a larger installed version with state 3 returns false;
            // every other case, equal versions included, returns true.
            return false;
        }

        return true;
    }


    /**
     * 检查当前时间是否大于设置的下一次升级时间
     * @return
     */
    private boolean isNextShowUpdateTime() {

        long currentTimeMill = TimeUtils.getNowMills();
        long nextShowUpdateTimeMill = USSPUtil.getLong("str_next_show_milli");

        // True once the current time in milliseconds is past the value stored under
        // "str_next_show_milli"; this class never writes that key.
        return currentTimeMill > nextShowUpdateTimeMill;
    }


    /**
     * 检查当前IP是否是有效IP
     * @param resp
     * @return
     */
    private boolean checkValidIP(UpdateEntity resp) {
        // true asks for an IPv4 address.
        String currentIpAddress = NetworkUtils.getIPAddress(true);
        String fromIP = resp.getFromip();
        String toIP = resp.getToip();

        int fromMaskValue = IPv4Util.getDefaultMaskValue(fromIP);
        int toMaskValue = IPv4Util.getDefaultMaskValue(toIP);

        // If either bound is missing, every address counts as valid.
        if (StringUtils.isEmpty(fromIP) || StringUtils.isEmpty(toIP)) {
            return true;
        } else {
            //当前IP是否属于指定的网段
            boolean inSegFrom = IPv4Util.checkSameSegment(currentIpAddress, fromIP, fromMaskValue);
            boolean inSegTo = IPv4Util.checkSameSegment(currentIpAddress, toIP, toMaskValue);

            // Each bound is checked with its own default mask, so being in either bound's segment
            // is enough.
            return inSegFrom || inSegTo;
        }
    }

    /**
     * 下载升级文件
     * @param url
     */
    public void updateDownload(String url) {
        //弹出当前浏览器
        Intent intent = new Intent();
        // Starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same as Intent.ACTION_VIEW; the system chooses an app, usually a browser, for the URL.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);//url为你要链接的地址

        // Read permission on the URI is granted only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setData(content_url);

        //跳转系统浏览器
        currentActivity.startActivity(intent);

    }

    /**
     * 获取当前activity对象
     * @return
     */
    private Activity getCurrentActivity() {
        return AppManager.getAppManager().getCurrentActivity();
    }

    /**
     * 升级接口
     */
    private interface UpdateCheckerService {
        @POST
        Observable<UpdateBaseResponse> getUpdateData(@Url String url, @Query("version") String version,@Query("appsofttype") int appsofttype);
    }

    /**
     * 获取升级接口实例
     * @return
     */
    private UpdateCheckerService getUpdateCheckerService() {
        // Reads the app component from currentActivity, so checkUpdate sets that field before
        // calling this.
        return ArmsUtils.obtainAppComponentFromContext(currentActivity)
                .repositoryManager()
                .obtainRetrofitService(UpdateCheckerService.class);
    }

    /**
     * 获取ErrorHandler
     * @return
     */
    private RxErrorHandler getRxErrorHandler() {
        return ArmsUtils.obtainAppComponentFromContext(currentActivity).rxErrorHandler();
    }


    /**
     * 关闭对话框（安全的）
     */
    public void safetyHideUpdateDialog() {
        // The null check lets this run even when no helper was ever attached.
        if (updateDialogHelper != null) {
            updateDialogHelper.safetyHideUpdateDialog();
        }
    }


}
