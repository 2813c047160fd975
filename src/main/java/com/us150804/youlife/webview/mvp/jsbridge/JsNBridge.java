/*
 * Handles the native calls a web page makes through the JS bridge, each one acting on the hosting
 * USWebViewActivity. Most handlers parse the request string as JSON and take its parameter object.
 * They then drive the activity's layouts, sharing and navigation UI, or call platform services
 * such as the clipboard, dialer, WeChat sharing and mini programs. Token requests check
 * WebUserInfoManager for a domain authorized within the last 30 days and reply through
 * JsNCallBack. ID card scanning needs storage permission first, requested through RxPermissions
 * with a settings prompt on refusal. JSON errors are printed and the request is dropped.
 */
package com.us150804.youlife.webview.mvp.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.us150804.youlife.R;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.webview.mvp.model.entity.WebUserInfoEntity;
import com.us150804.youlife.webview.mvp.model.entity.WebUserInfoManager;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationActivity;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import kernal.idcard.camera.CardOcrRecogConfigure;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every handler works only from its arguments and app-wide singletons.
 */
public class JsNBridge implements IJsNBridge {

    /**
     * Request code passed to startActivityForResult for the card scanner, so the scan result comes
     * back to the web view activity under this code.
     */
    public static final int REQUEST_CODE_OCR = 0X01;

    @Override
    public void jsNGetPhoto(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        LogUtils.a("h5方法", "h5方法拍照");
        // Starts single-image selection through ImagePicker, bound to the hosting activity.
        ImagePicker.INSTANCE.initSingle(webViewActivity);
    }

    @Override
    public void jsNGetToken(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        LogUtils.i("调取tokne", data + "  pp");
        // A user who is not logged in is sent to the login route, and the page gets no reply at
        // all.
        if (LoginInfoManager.INSTANCE.isFreeLogin()) {
            ARouter.getInstance()
                    .build("/loginRegister/login")
                    .navigation();
            return;
        }

        // Defaults used if parsing fails: an empty business makes the method return below without
        // answering the page.
        String business = "";
        boolean hiddenAuthBox = false;
        String url = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            try {
                // Only the host part is kept, so every path on one host shares one authorization
                // record; a malformed url ends the request with no reply.
                URL url1 = new URL(jsonObject.getString("url"));
                url = url1.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            //判断列表是否已经有了此url
            WebUserInfoEntity webUserInfoEntity = WebUserInfoManager.INSTANCE.getWebUserInfoEntity();
            // A stored record counts only if both its domain and its token match the current ones,
            // so logging in again with a new token forces a fresh authorization.
            if (webUserInfoEntity != null && webUserInfoEntity.getList() != null && webUserInfoEntity.getList().size() > 0) {
                for (WebUserInfoEntity.WebUserInfo webUserInfo : webUserInfoEntity.getList()) {
                    if (webUserInfo.getDomain().equals(url) && webUserInfo.getToken().equals(LoginInfoManager.INSTANCE.getToken())) {
                        LogUtils.i("时间时间%s", System.currentTimeMillis() + "  " + webUserInfo.getTime());
                        // Records stay valid for 30 days: 30*24*60*60 is 2,592,000, and
                        // multiplying by 1000L gives 2,592,000,000 ms as a long, a value that
                        // would overflow an int. A hit answers with the token at once and skips
                        // the dialog.
                        if (System.currentTimeMillis() - webUserInfo.getTime() <= (30 * 24 * 60 * 60 * 1000L)) {
                            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getOpid());
                            return;
                        }
                    }
                }
            }
            // These reads run after the cache check, so a cached domain needs no parameter object.
            // If parameter or business is missing, the exception leaves business empty. If only
            // hiddenAuthAlert is missing, business is already set and hiddenAuthBox stays false,
            // so the dialog is shown.
            business = jsonObject.getJSONObject("parameter").getString("business");
            hiddenAuthBox = jsonObject.getJSONObject("parameter").getBoolean("hiddenAuthAlert");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(business)) {
            return;
        }

        // With the alert hidden, the domain is stored with the current time and token, and the
        // token, user id and opid go back without asking the user.
        if (hiddenAuthBox) {
            //隐藏弹框
            WebUserInfoEntity.WebUserInfo webUserInfo = new WebUserInfoEntity.WebUserInfo();
            webUserInfo.setTime(System.currentTimeMillis());
            webUserInfo.setToken(LoginInfoManager.INSTANCE.getToken());
            webUserInfo.setDomain(url);

            WebUserInfoManager.INSTANCE.setWebUserInfoEntity(webUserInfo);
            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getOpid());
        } else {
            //不隐藏弹框
            final String finalUrl = url;
            new QMUIDialog.MessageDialogBuilder(webViewActivity)
                    .setTitle("提示")
                    .setMessage(String.format("【%s】申请获取您的账户授权", business))
                    .setActionDivider(1, R.color.qmui_divider, 0, 0)
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Declining replies with three empty strings so the page still gets an
                            // answer, and stores nothing.
                            JsNCallBack.INSTANCE.jsNReturnToken("", "", "");
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Login is checked again because the user may have logged out while
                            // the dialog was open; in that case the page gets no reply.
                            if (LoginInfoManager.INSTANCE.isFreeLogin()) {
                                ARouter.getInstance()
                                        .build("/loginRegister/login")
                                        .navigation();
                                return;
                            }
                            // Accepting stores this domain, so later token requests from it within
                            // 30 days skip the dialog.
                            WebUserInfoEntity.WebUserInfo webUserInfo = new WebUserInfoEntity.WebUserInfo();
                            webUserInfo.setTime(System.currentTimeMillis());
                            webUserInfo.setToken(LoginInfoManager.INSTANCE.getToken());
                            webUserInfo.setDomain(finalUrl);

                            WebUserInfoManager.INSTANCE.setWebUserInfoEntity(webUserInfo);
                            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUser_id(), LoginInfoManager.INSTANCE.getOpid());
                        }
                    })
                    .create(R.style.DialogTheme2).show();
        }
    }

    @Override
    public void jsNGetIDCard(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        // The scanner starts only when storage permission is already held. Otherwise permission is
        // requested and this call ends without scanning.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 参数配置信息
            CardOcrRecogConfigure.getInstance().initLanguage(webViewActivity.getApplicationContext())
                    .setSaveCut(true) // 是否保存截切照片
                    .setnMainId(2)
                    .setnSubID(0)
                    .setFlag(0)//身份证正反面标志默认为0
                    .setnCropType(0)//切边类型
                    .setSavePath(new DefaultPicSavePath(webViewActivity, false));//默认保存路径，不压缩

            // The scan result returns to webViewActivity under REQUEST_CODE_OCR.
            webViewActivity.startActivityForResult(new Intent(webViewActivity, CardsCameraActivity.class), REQUEST_CODE_OCR);
        } else {
            requestPermission(webViewActivity);
        }
    }

    /**
     * The activity must be a FragmentActivity, since it is cast for RxPermissions. Granting does
     * nothing more here, so the page has to ask for the scan again.
     */
    private void requestPermission(Activity activity) {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            // A plain refusal and a never-ask-again refusal both lead to the same
                            // prompt pointing to system settings.
                            showDialogStoragePermission(activity);
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showDialogStoragePermission(activity);
                        }
                    }, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Cancel only closes the prompt. Confirm closes it and opens this app's details page in system
     * settings, where storage can be granted by hand.
     */
    private void showDialogStoragePermission(final Activity activity) {
        QMUIDialogBuilderShow builder = new QMUIDialogBuilderShow(activity);
        builder.setActionDivider(1, R.color.qmui_divider, 0, 0);
        builder.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        builder.setTitle("提示");
        builder.setMessage("需要打开存储权限，去授权！");
        QMUIDialog dialog = builder.create(R.style.DialogTheme2);
        dialog.show();
    }

    @Override
    public void jsNInvalidLogin(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        // Sends the user to the login route; the page gets no reply.
        ARouter.getInstance()
                .build("/loginRegister/login")
                .navigation();
    }

    @Override
    public void jsNShowLoading(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        // This handler and the four after it map page requests straight onto the activity's
        // loading indicator and its error, empty and content layouts.
        webViewActivity.showLoading();
    }

    @Override
    public void jsNDismissLoading(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        webViewActivity.hideLoading();
    }

    @Override
    public void jsNShowLoadFailed(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        webViewActivity.showErrorLayout();
    }

    @Override
    public void jsNShowNoNetwork(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        // A no-network request shows the empty layout.
        webViewActivity.showEmptyLayout();
    }

    @Override
    public void jsNShowContent(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        webViewActivity.showContentLayout();
    }

    @Override
    public void jsNShareWeb(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only the parameter object is forwarded; if it is missing, the error is logged and
            // nothing is shared.
            webViewActivity.shareJsN(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNShareToWXFriendWeb(USWebViewActivity webViewActivity, String data, CallBackFunction function) {

        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("parameter");
            // Without a non-null shareUrl the request is dropped silently, as a web page share
            // needs a link.
            if (!jsonObject.has("shareUrl") || jsonObject.isNull("shareUrl")) {
                return;
            }
            String shareUrl = jsonObject.getString("shareUrl");
            // optString yields an empty string for missing keys, so text and image may be empty;
            // only an empty title is replaced by a default.
            String shareContext = jsonObject.optString("shareContext");
            String shareTitle = jsonObject.optString("shareTitle");
            String imgUrl = jsonObject.optString("imgUrl");
            //调用shareSDK分享微信朋友
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(TextUtils.isEmpty(shareTitle) ? "示例家园" : shareTitle);
            sp.setText(shareContext);
            sp.setImageUrl(imgUrl);
            sp.setUrl(shareUrl);
            // Shares as a web page card through ShareSDK's WeChat friends platform.
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.share(sp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCallTel(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("parameter");
            // A missing parameter or tel throws here, so nothing is dialed.
            PhoneUtils.dial(jsonObject.getString("tel"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCallWeChatMiniProgram(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("parameter");
            // Both keys are required and a missing one aborts through JSONException. An empty path
            // is allowed and opens MainActivity instead of a mini program.
            String userNmae = jsonObject.getString("userName");
            String path = jsonObject.getString("path");
            LogUtils.i("微信小程序", userNmae + "  " + path);

            if (TextUtils.isEmpty(path)) {
                webViewActivity.startActivity(new Intent(webViewActivity, MainActivity.class));
            } else {
                // Registered against the current top activity. If WeChat is absent, the user sees
                // a toast and nothing is launched.
                IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WECHAT_APP_ID");
                if (!isWXInstalled(api, webViewActivity)) {
                    ToastUtils.showShort("请安装微信客户端");
                    return;
                }

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userNmae; // 填小程序原始id
                req.path = path;
                // Always opens the release build of the mini program named by userName.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                api.sendReq(req);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true if either the WeChat SDK reports the app installed or AppUtils finds the
     * com.tencent.mm package; either check alone is enough.
     */
    public boolean isWXInstalled(IWXAPI api, Activity activity) {
        boolean installed = false;
        if (api.isWXAppInstalled()) {
            installed = true;
        } else if (AppUtils.isAppInstalled("com.tencent.mm")) {
            installed = true;
        }
        return installed;

    }


    @Override
    public void jsNRealNameAuth(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        // Opens the certification screen directly, with no data from the page passed on.
        webViewActivity.startActivity(new Intent(webViewActivity, CertificationActivity.class));
    }

    @Override
    public void jsNNavigationUI(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The parameter object goes to refreshNativeUI on the activity; if it is missing, the
            // error is logged and nothing changes.
            webViewActivity.refreshNativeUI(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCopyContent(USWebViewActivity webViewActivity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("parameter");
            // Copies parameter.content as plain text and confirms with a toast. A missing key
            // throws before the clipboard is touched, so no toast appears.
            ClipboardManager cmb = (ClipboardManager) webViewActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", jsonObject.getString("content")));
            ToastUtils.showShort("已复制");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
