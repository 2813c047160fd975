/*
 * Drives the user session from sign-in to sign-out through one shared enum instance. Each of the
 * three login calls and the profile refresh sends a request through the Retrofit service taken
 * from the app component, shows loading on the given view and passes the response to the caller's
 * subscriber. On code 0, a login first runs userLoginStatus, which stores the login data,
 * registers JPush tags and the device, saves the token and broadcasts the login. Logout clears
 * push state, swaps in a stored free-login entity and broadcasts. isNeedShowRealName gates
 * features on the stored verification status.
 */
package com.us150804.youlife.base.usermanager;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.reciever.UserStatusChangeReceiver;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.loginRegister.mvp.view.util.Md5Passwd;
import com.us150804.youlife.utils.StatUtil;
import com.youzan.androidsdk.YouzanSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public enum UserManager {
    /**
     * The single enum constant through which every caller reaches this manager.
     */
    INSTANCE;

    /**
     * @param user   用户名
     * @param passwd 密码
     * @param verifyCode 验证码
     */
    public void login(final Context context, final IView view, String user, String passwd, String verifyCode,
                      int loginType, final InterceptErrorHandleSubscriber<OldBaseResponse> subscriber) {
        // The password goes through Md5Passwd.getMd5Value before it is sent. The first subscribeOn
        // puts the request on the io scheduler, while the second makes the doOnSubscribe loading
        // call run on the main thread. Results arrive on the main thread, loading is hidden after
        // success or error, and the lifecycle binding ties the request to the view.
        getUserManagerService(context)
                .getLoginInfo("http://api.service.example/user/newlogin", user,
                        Md5Passwd.getMd5Value(passwd),
                        verifyCode, loginType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {

                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A non-zero code means the server refused the login: the response goes
                        // straight to the caller and no session state is stored.
                        if (response.getCode() != 0) {
                            subscriber.onNextIntercept(response);
                            return;
                        }
                        // Session state is stored and broadcast before the caller's subscriber
                        // runs, so the caller already sees the new token when it handles the
                        // response.
                        userLoginStatus(context, response);
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go only to the caller's subscriber. super.onError is not called
                        // here, unlike in the push bind and unbind subscribers.
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * Signs in with phone and verification code only, with no password, through the same flow as
     * login. Code 0 stores the session via userLoginStatus; any other code is only forwarded.
     */
    public void loginUnRegister(final Context context, final IView view, String user, String verifyCode,
                                final InterceptErrorHandleSubscriber<OldBaseResponse> subscriber) {
        getUserManagerService(context)
                .getUnregisterLoginInfo("http://api.service.example/user/verificodelogin", user,
                        verifyCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {

                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.getCode() != 0) {
                            subscriber.onNextIntercept(response);
                            return;
                        }
                        userLoginStatus(context, response);
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * Signs in with a third-party token, type, id and account, following the same flow as login.
     */
    public void loginThird(final Context context, final IView view, String thirdToken, int type,
                           String thirdId, String account, final InterceptErrorHandleSubscriber<OldBaseResponse> subscriber) {
        getUserManagerService(context)
                .getThirdLoignInfo("http://thirdapi.service.example/bindinguser/newlogin", thirdToken,
                        type, thirdId, account).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {

                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.getCode() != 0) {
                            subscriber.onNextIntercept(response);
                            return;
                        }
                        userLoginStatus(context, response);
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 获取个人信息
     */
    public void getMyUserInfo(final Context context, IView view, final InterceptErrorHandleSubscriber<OldBaseResponse> subscriber) {
        // Refreshes the profile using the stored token, with appsofttype fixed to 0 and
        // internettype fixed to "wifi".
        getUserManagerService(context)
                .getMyUserInfo("http://api.service.example/user/newgetmyuserinfo294",
                        LoginInfoManager.INSTANCE.getToken(), 0, "wifi")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {

                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // Only the stored profile is updated here. Unlike the login calls, there
                        // is no userLoginStatus, push binding or broadcast.
                        if (response.getCode() == 0) {
                            try {
                                // The Gson-typed data is serialized back to JSON text and reparsed
                                // as org.json so that its "userinfo" object can go to
                                // saveUserInfo. If that key is missing, the JSONException is
                                // printed and nothing is saved.
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.getData()));
                                LoginInfoManager.INSTANCE.saveUserInfo(jsonObject.getJSONObject("userinfo"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // The response is forwarded for every code, including after a failed
                        // parse.
                        subscriber.onNextIntercept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 用户登录状态
     */
    public void userLoginStatus(Context context, OldBaseResponse response) {
        // Clears the free-login flag first. userTokenInvalidStatus needs this flag to be false
        // before it will run a logout later.
        LoginInfoManager.INSTANCE.setFreeLogin(false);
        try {
            // Response data is re-encoded through Gson into org.json for saveLoginEntity.
            // bindJPush sits in the same try, so it is skipped when parsing fails, yet the token
            // write and login broadcast below still run.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.getData()));
            LoginInfoManager.INSTANCE.saveLoginEntity(jsonObject);
            bindJPush(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Persists the current token under "TimesOSToken"; userLogoutStatus blanks the same key.
        USSPUtil.putString("TimesOSToken", LoginInfoManager.INSTANCE.getToken());
        UserStatusChangeReceiver.sendLoginBroadcast(context);
    }

    /**
     * 退出登录
     */
    public void userLogoutStatus(Context context) {
        // Records the session length for StatUtil, from the stored "beginTime" to now.
        long endTime = System.currentTimeMillis();
        long beginTime = USSPUtil.getLong("beginTime");
        StatUtil.getInstance().SaveInfo(context, "pinganshequ", beginTime, endTime, "");
        // Push tags are cleared and unbinding is requested before freeLogin deletes the login
        // entity. This order matters because unbindJpush builds its body from the current user's
        // phone synchronously, before its request is sent.
        clearUserJPushTag(context);
        unbindJpush(context);
        freeLogin();
        // Remaining per-user state is dropped next: the Youzan session, the jump-right list and
        // the stored token. The logout broadcast goes out last, after all of it.
        YouzanSDK.userLogout(context);
        JumpRightManager.INSTANCE.deleteUserPowerList();
        USSPUtil.putString("TimesOSToken", "");
        UserStatusChangeReceiver.sendLogoutBroadcast(context);
    }


    public void userTokenInvalidStatus(Context context) {
        // In free-login mode there is no real session, so a token-invalid report is ignored. This
        // also stops a second report from repeating the logout and the broadcasts.
        if (LoginInfoManager.INSTANCE.isFreeLogin()) return;
        userLogoutStatus(context);
        // Sent after the logout broadcast from userLogoutStatus, so receivers get both.
        UserStatusChangeReceiver.sendTokenInvalidBroadcast(context);
    }

    /**
     * 免登录
     */
    private void freeLogin() {
        // Sets the flag, deletes the current login entity, then loads the entity saved as JSON
        // under "freeLoginInfo". If that text is not valid JSON, the exception is printed and no
        // entity is loaded after the delete.
        LoginInfoManager.INSTANCE.setFreeLogin(true);
        LoginInfoManager.INSTANCE.delete();
        try {
            LoginInfoManager.INSTANCE.saveLoginEntity(new JSONObject(USSPUtil.getString("freeLoginInfo")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void bindJPush(Context context) {
        // Tags are set first, then the device is registered. The body uses the user's phone as
        // both userId and userPhone, a fixed userTypeId of "1" and the JPush registration ID, and
        // leaves alias and config empty.
        setUserJPushTag(context);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", LoginInfoManager.INSTANCE.getUser_phone());
            json.put("userTypeId", String.valueOf(1));
            json.put("registrationId", JPushInterface.getRegistrationID(context.getApplicationContext()));
            json.put("userPhone", LoginInfoManager.INSTANCE.getUser_phone());
            json.put("alias", "");
            json.put("config", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("绑定极光参数%s", json.toString());
        // There is no loading state or lifecycle binding here. The result is only logged, and no
        // caller is told.
        getUserManagerService(context)
                .bindJPush("http://property.partner.example/message/saveUserSetup", HttpBodyUtils.getBodyRequest(json))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(OldBaseResponse baseResponse) {
                        if (baseResponse.getCode() != 0) {
                            LogUtils.i("极光, 绑定极光失败");
                        } else {
                            LogUtils.i("极光, 绑定极光成功");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler still runs through super.onError before the
                        // failure is logged.
                        super.onError(t);
                        LogUtils.i("极光, 绑定极光失败");
                    }
                });
    }

    /**
     * Sends the same userId and userTypeId values that bindJPush sends; the outcome is only
     * logged.
     */
    public void unbindJpush(Context context) {
        JSONObject logoutJson = new JSONObject();
        try {
            logoutJson.put("userId", LoginInfoManager.INSTANCE.getUser_phone());
            logoutJson.put("userTypeId", String.valueOf(1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getUserManagerService(context)
                .unbindJPush("http://property.partner.example/message/logout", HttpBodyUtils.getBodyRequest(logoutJson))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(OldBaseResponse baseResponse) {
                        if (baseResponse.getCode() != 0) {
                            LogUtils.i("极光, 解绑极光失败");
                        } else {
                            LogUtils.i("极光, 解绑极光成功");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i("极光, 解绑极光失败");
                    }
                });
    }


    private void setUserJPushTag(Context context) {
        try {
            // Resumes push first if it is stopped, before any new tags are set.
            if (JPushInterface.isPushStopped(context.getApplicationContext())) {
                JPushInterface.resumePush(context.getApplicationContext());
            }

            Set<String> tagsSet = new HashSet<String>();

            // 标签列表以逗号结尾，去掉最后一个字符后再拆分
            String taglist = LoginInfoManager.INSTANCE.getLoginEntity().getUser_taglist();
            if (taglist.length() > 0) {
                // Example: "a,b," is cut to "a,b" and split into {"a", "b"}. An empty list skips
                // this step, so setTags is called with an empty set. A list without the trailing
                // comma loses its last character: "a,b" yields only "a".
                String[] tags = taglist.substring(0, taglist.length() - 1).split(",");

                for (int i = 0; i < tags.length; i++) {
                    tagsSet.add(tags[i]);
                }
            }
            // filterValidTags drops tags JPush will not accept before the set is sent.
            final Set<String> mergedTags = JPushInterface.filterValidTags(tagsSet);

            JPushInterface.setTags(context.getApplicationContext(), mergedTags, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    if (i == 0) {
                        LogUtils.i("极光, 设置用户标签成功");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception in the steps above is printed, and the remaining steps are skipped.
            e.printStackTrace();
        }
    }

    public boolean isNeedShowRealName() {
        // Without a signed community no prompt is needed, so false is returned.
        if (!LoginInfoManager.INSTANCE.getCommunityIsSign()) {
            return false;
        }

        // Realname 0 or 3 shows the verify prompt and 2 shows the wait-for-review notice; both
        // cases return true. Any other value returns false with no dialog. Dialogs open on the top
        // activity, since no context is passed in.
        switch (LoginInfoManager.INSTANCE.getRealname()) {
            case 0:
            case 3:
                showRealNameNoDialog(ActivityUtils.getTopActivity());
                return true;
            case 2:
                showRealNameWaitVerifyDialog(ActivityUtils.getTopActivity());
                return true;
        }
        return false;
    }

    private void clearUserJPushTag(Context context) {
        // An empty set replaces the user's tags. The callback logs the code and reports success
        // only for 0. This call uses the given context, not the application context that
        // setUserJPushTag uses.
        JPushInterface.setTags(context, new HashSet<>(), ((i, s, set) -> {
            LogUtils.i("返回码", i);
            if (i == 0) {
                LogUtils.i("极光, 清空用户标签成功");
            }
        }));
    }

    private UserManagerService getUserManagerService(Context context) {
        // The service is looked up from the app component on each call, so every request goes
        // through the app's shared Retrofit setup.
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(UserManagerService.class);
    }

    private RxErrorHandler getRxErrorHandler(Context context) {
        // Supplies the app-wide error handler given to every subscriber built here.
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }

    public void showRealNameNoDialog(Context context) {
        // Offers three actions: cancel only closes, and the other two close and route to the house
        // page or the visitor-certification page.
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("请先进行认证\n以使用平台功能")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "房产认证", QMUIDialogAction.ACTION_PROP_NEUTRAL, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/mine/myhouse").navigation();
                    }
                })
                .addAction(0, "访客认证", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/certification/certifictcardactivity").navigation();
                    }
                }).create(R.style.DialogTheme2);
        // Neither back nor an outside tap closes it, so the user must pick one of the actions.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showRealNameWaitVerifyDialog(Context contex) {
        // Has a single action that only closes the dialog. Like the other prompt, it cannot be
        // dismissed by back or an outside touch.
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(contex)
                .setTitle("提示")
                .setMessage("您的实名认证或房产正在审核请耐心等待")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "知道了", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (qmuiDialog, i) -> {
                            qmuiDialog.dismiss();
                        })
                .create(R.style.DialogTheme2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
