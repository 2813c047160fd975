/*
 * Opens web pages and WeChat mini programs on behalf of callers. The toWebView family funnels into
 * one method that navigates the /webview/uswebview route with flags for toolbar, share, token and
 * JS bridge. The toWebViewOld*, toWebViewOldShare and toWebViewRenbao methods instead start a
 * specific activity through USBaseActivity.startActAnim with url and title extras. The mini
 * program methods build a WeChat API object, check that WeChat is present and send a
 * WXLaunchMiniProgram request. toShareJson builds the share object that toWebView turns into a
 * string extra.
 */
package com.us150804.youlife.webview.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.WeChatMiniProgram;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.index.mvp.view.activity.RenbaoH5Activity;
import com.us150804.youlife.views.ActWebView;
import com.us150804.youlife.views.ActWebView2_2;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public enum WebManager {

    /**
     * A single enum constant makes an enum singleton. Every caller shares INSTANCE, and since the
     * enum has no fields, no call depends on an earlier one.
     */
    INSTANCE;

    /**
     * All toWebView, toWebViewNoShare and toWebViewNoTitle overloads end here. shareMessage must
     * be non-null because toString is called on it, and it travels to the target as a JSON string.
     * The url is logged at debug level first.
     */
    public void toWebView(boolean hasToolBar, boolean hasShare, JSONObject shareMessage, boolean hasToken, boolean hasJsBridge, String url, String title) {
        Timber.d("URL ===  " + url);
        ARouter.getInstance().build("/webview/uswebview")
                .withBoolean("hasToolBar", hasToolBar)
                .withBoolean("hasShare", hasShare)
                .withString("shareMessage", shareMessage.toString())
                .withBoolean("hasToken", hasToken)
                .withBoolean("hasJsBridge", hasJsBridge)
                .withString("url", url)
                .withString("title", title)
                .navigation();


    }

    /**
     * Toolbar and share stay on; only the token and JS bridge flags vary.
     */
    public void toWebView(JSONObject shareMessage, boolean hasToken, boolean hasJsBridge, String url, String title) {
        toWebView(true, true, shareMessage, hasToken, hasJsBridge, url, title);
    }


    /**
     * 跳转无分享 有标题的网页
     */
    public void toWebViewNoShare(boolean hasToken, boolean hasJsBridge, String url, String title) {
        // Passes an empty JSONObject, which serializes to {}, because toWebView always needs a
        // share object; toolbar on, share off.
        toWebView(true, false, new JSONObject(), hasToken, hasJsBridge, url, title);
    }


    /**
     * 跳转有分享 有标题 有token 有JSBridge
     */
    public void toWebView(JSONObject shareMessage, String url, String title) {
        // Turns on token and JS bridge in addition to toolbar and share.
        toWebView(shareMessage, true, true, url, title);
    }

    /**
     * 跳转无分享 有标题 有token 有JSBridge
     */
    public void toWebViewNoShare(String url, String title) {
        // Example trace: toWebViewNoShare(url, title) becomes toWebViewNoShare(true, true, url,
        // title), then toWebView(true, false, {}, true, true, url, title).
        toWebViewNoShare(true, true, url, title);
    }


    /**
     * 跳转无分享 有标题 无toke 无JSBridge
     */
    public void toWebViewNoShareNoTokenNoJsBridge(String url, String title) {
        // Both flags are false, so the page opens with toolbar only: no share, no token and no JS
        // bridge.
        toWebViewNoShare(false, false, url, title);
    }

    /**
     * 跳转有分享 有标题 无toke 无JSBridge
     */
    public void toWebViewNoTokenNoJsBridge(JSONObject shareMessage, String url, String title) {
        // Share and toolbar on, token and JS bridge off; the caller's share object is still
        // required to be non-null.
        toWebView(shareMessage, false, false, url, title);
    }


    /**
     * 跳转无分享 无标题 无状态栏的网页
     */
    public void toWebViewNoTitle(boolean hasToken, boolean hasJsBridge, String url, String title) {
        // hasToolBar is false as well as hasShare. The title is still sent even though the target
        // gets no toolbar.
        toWebView(false, false, new JSONObject(), hasToken, hasJsBridge, url, title);
    }






    /**
     * 跳转到ActWebView
     *
     * @param activity          所在页面的Activity
     */
    public void toWebViewOld1(USBaseActivity activity, String url, String title, int showtitle) {
        // Starts ActWebView directly instead of going through a route. The title extra is left out
        // when it is null or empty, so the screen then sees no title key at all.
        Intent intent = new Intent(activity, ActWebView.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // showtitle is always written, unlike title.
        intent.putExtra("showtitle", showtitle);
        activity.startActAnim(intent);
    }


    public void toWebViewOld1(USBaseActivity activity, String url, String title) {
        // The null argument selects the Bundle overload below, because the int showtitle parameter
        // cannot take null.
        toWebViewOld1(activity, url, title, null);
    }

    public void toWebViewOld1(USBaseActivity activity, String url, String title, Bundle bundle) {
        Intent intent = new Intent(activity, ActWebView.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // The bundle's extras are merged after url and title. A bundle holding either key
        // therefore overwrites the value set above.
        if (bundle != null && !bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        activity.startActAnim(intent);
    }


    public void toWebViewOldShare(USBaseActivity activity, String url, String shareUrl, String title, Bundle bundle) {
        Intent intent = new Intent(activity, ActWebView.class);
        intent.putExtra("url", url);
        // shareUrl is written even when null; only title is checked for emptiness.
        intent.putExtra("shareUrl", shareUrl);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (bundle != null && !bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        activity.startActAnim(intent);
    }


    /**
     * 跳转到ActWebView2_2
     *
     * @param activity 所在页面的Activity
     */
    public void toWebViewOld2(USBaseActivity activity, String url, String title, Bundle bundle) {
        // Uses the same extra layout as the Bundle form of toWebViewOld1 but opens ActWebView2_2.
        Intent intent = new Intent(activity, ActWebView2_2.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (bundle != null && !bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        activity.startActAnim(intent);
    }

    public void toWebViewOld2(USBaseActivity activity, String url, String title) {
        toWebViewOld2(activity, url, title, null);
    }

    /**
     * 跳转到RenbaoH5Activity
     */
    public void toWebViewRenbao(USBaseActivity activity, String url, String title) {
        Intent intent = new Intent(activity, RenbaoH5Activity.class);
        intent.putExtra("url", url);
        // Unlike the other activity launchers here, title is written even when null or empty.
        intent.putExtra("title", title);
        activity.startActAnim(intent);
    }


    /**
     * 如果没有参数
     */
    public void toWebViewYouzan() {
        // Navigates the same route as the overload below, but without a youzanUrl extra.
        ARouter.getInstance().build("/youzan/youzanactivity").navigation();
    }

    /**
     * 带链接跳转Youzan
     *
     */
    public void toWebViewYouzan(String youzanUrl) {
        ARouter.getInstance().build("/youzan/youzanactivity")
                .withString("youzanUrl", youzanUrl)
                .navigation();
    }

    /**
     * 跳转到微信小程序
     *
     * @param miniProgramKey 小程序的key
     */

    public void toWeChatMiniProgram(String miniProgramKey, Activity activity) {

        // USCommUtil resolves the key to a mini program description; a null result ends the call
        // with no message to the user.
        WeChatMiniProgram weChatMiniProgram = USCommUtil.getWeChatMiniProgram(miniProgramKey);
        if (weChatMiniProgram == null) {
            return;
        }
        // The API object is made from the top activity, not from the activity argument, which is
        // only passed on to isWXInstalled.
        IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WX_APP_ID");
        if (!isWXInstalled(api, activity)) {
            ToastUtils.showShort("请安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = weChatMiniProgram.getUserName(); // 填小程序原始id
        // path is set only when the description has a non-empty one; otherwise the request carries
        // no path.
        if (!TextUtils.isEmpty(weChatMiniProgram.getPath())) {
            req.path = weChatMiniProgram.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }

        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }

    /**
     * 打开物业小程序
     */
    public void toWebViewPAMS(Activity activity) {

        // Follows the same flow as toWeChatMiniProgram, but with a fixed mini program id and no
        // path.
        IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WX_APP_ID");
        if (!isWXInstalled(api, activity)) {
            ToastUtils.showShort("请安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Asks the WeChat SDK first and falls back to a package lookup for WeChat's package name. A
     * true result from either check counts as installed.
     */
    public boolean isWXInstalled(IWXAPI iwxapi, Activity activity) {
        if (iwxapi.isWXAppInstalled()) {
            return true;
        }
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * @param path  跳转到微信小程序
     */
    public void toWebViewPAMS(String path, Activity activity) {
        // A null or empty path falls through to the no-path overload, which launches the same mini
        // program without a path.
        if (TextUtils.isEmpty(path)) {
            toWebViewPAMS(activity);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WX_APP_ID");
        if (!isWXInstalled(api, activity)) {
            ToastUtils.showShort("请安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.path = path;
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }

    public void toWebViewCZB(String url, String title) {
        // Uses a separate route and sends only url and title; no toolbar, share, token or JS
        // bridge flags are sent.
        ARouter.getInstance().build("/webview/czbwebview").withString("url", url).withString("title", title).navigation();

    }

    /**
     * 保存分享数据
     *
     * @param shareContext 分享的内容
     * @param shareTitle   分享的标题
     * @param imgUrl       分享的图片链接
     * @param shareUrl     分享的URL
     * @param shareType    分享的平台
     */
    public JSONObject toShareJson(String shareUrl, String shareContext, String shareTitle, String imgUrl, String shareType) {
        // The keys match the parameter names. With Android's org.json, putting a null value
        // removes that key, so a null argument leaves its key out of the result.
        JSONObject shareMessage = new JSONObject();
        try {
            shareMessage.put("shareUrl", shareUrl);
            shareMessage.put("shareContext", shareContext);
            shareMessage.put("shareTitle", shareTitle);
            shareMessage.put("imgUrl", imgUrl);
            shareMessage.put("shareType", shareType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shareMessage;
    }
}
