/*
 * Shows a web page whose URL comes from the launch intent. It appends a token and client query
 * parameters, then loads the page through a Sonic session when one is created, or straight into
 * the bridge web view otherwise. Intent extras set the title bar and share state. Pages send JSON
 * messages to the "nativeListener" bridge handler, which calls the JsNBridge method named by the
 * message's action through reflection. Answers go back through JsNCallBack. Image picks and
 * ID-card results arrive through the image-selection callbacks and onActivityResult, and go to
 * whichever web file chooser callback is pending, or else to the bridge.
 */
package com.us150804.youlife.webview.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.jess.arms.di.component.AppComponent;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.webview.SonicJavaScriptInterface;
import com.us150804.youlife.app.utils.webview.SonicRuntimeImpl;
import com.us150804.youlife.app.utils.webview.SonicSessionClientImpl;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.webview.di.component.DaggerUSWebViewComponent;
import com.us150804.youlife.webview.di.module.USWebViewModule;
import com.us150804.youlife.webview.mvp.contract.USWebViewContract;
import com.us150804.youlife.webview.mvp.jsbridge.JsNBridge;
import com.us150804.youlife.webview.mvp.jsbridge.JsNCallBack;
import com.us150804.youlife.webview.mvp.presenter.USWebViewPresenter;

import java.io.File;

import kernal.idcard.android.ResultMessage;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/webview/uswebview")
public class USWebViewActivity extends USSelectImageActivity<USWebViewPresenter> implements USWebViewContract.View {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * Starts as the "url" extra and gains query parameters in initData; the Sonic session is keyed
     * by this decorated value, and the bridge handler compares hosts against it.
     */
    String url;
    /**
     * Assigned in initTitle; the title-bar methods below all dereference it, so they must not run
     * before initData reaches initTitle.
     */
    private FgmtNavTitle fgmTitle;

    /**
     * JSON text read by share(); only a non-null "shareUrl" key is required.
     */
    @Autowired
    String shareMessage;
    @Autowired
    String title;
    /**
     * These initializers are the values used when the launching intent lacks the matching extra.
     */
    @Autowired
    boolean hasToolBar = true;
    @Autowired
    boolean hasShare = false;
    @Autowired
    boolean hasToken = false;
    @Autowired
    boolean hasJsBridge = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Puts the presenter into this activity; USWebViewModule receives the activity as the
        // contract view.
        DaggerUSWebViewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .uSWebViewModule(new USWebViewModule(this)) //请将USWebViewModule()第一个首字母改为小写
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Fills the routed fields from the intent; initData reads hasToolBar, hasShare, hasToken
        // and hasJsBridge and relies on them holding these values.
        ARouter.getInstance().inject(this);
        return R.layout.activity_usweb_view; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // With no URL there is nothing to show, so the activity closes before any view or web
        // setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        initTitle();
        // The token part carries its own trailing "&" so it can sit in front of softtype, and it
        // is empty when hasToken is false.
        String tokenParam = hasToken ? "token=" + LoginInfoManager.INSTANCE.getToken() + "&" : "";
        if (url.indexOf("?") > 0) {
            url += "&" + tokenParam +"softtype=android"+"&versionName="+ AppUtils.getAppVersionName();
        } else {
            url += "?" + tokenParam +"softtype=android"+"&versionName="+ AppUtils.getAppVersionName();
        }
        // The back button starts visible on every page; refreshNativeUI can hide it later.
        fgmTitle.setLeftBtnDisplay(View.VISIBLE);
        initWebView();
        // Without the bridge, pages get no "nativeListener" handler, and no JsNBridge method can
        // be reached.
        if (hasJsBridge) {
            initBridge();
        }
    }

    private void initTitle() {
        // The layout must hold an FgmtNavTitle fragment at title_top, since every call below uses
        // it.
        fgmTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title_top);
        if (!TextUtils.isEmpty(title))
            fgmTitle.setTitle(title);
        else
            fgmTitle.setTitle("");
        // Right button 2 is the share button; the plain right button, used for refresh, starts
        // hidden.
        fgmTitle.setRightBtn2Content("",R.drawable.share);
        fgmTitle.setRightBtnDisplay(View.GONE);
        fgmTitle.setRightBtn2Display(View.VISIBLE);
        fgmTitle.setLeftBtn2Visible(View.VISIBLE);
        // The left image closes the activity at once, the left button steps back through web
        // history first, and the right buttons refresh and share.
        fgmTitle.setOnClike4Event(new FgmtNavTitle.OnNavClike4Event() {
            @Override
            public void onLeftImageEvent(View v) {
                killMyself();
            }

            @Override
            public void onLeftBtnEvent(View v) {
                back();
            }

            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onRightBtnEvent(View v) {
                refresh();
            }

            @Override
            public void onRightBtn2Event(View v) {
                share();
            }
        });
        // Share visibility is changed only when the bar shows; with hasToolBar false, the share
        // button keeps the VISIBLE state set above inside a hidden bar.
        if (hasToolBar) {
            showToolBar();
            if (hasShare) {
                showShare();
            } else {
                hideShare();
            }
        } else {
            hideToolBar();
        }
    }

    /**
     * Null when no session was created, and reset to null in onDestroy; each use checks for null
     * first.
     */
    private SonicSession sonicSession;

    private void initWebView() {


        // The engine is one instance for the whole process, so it is created only the first time a
        // page needs it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);

        // createSession may return null; the null checks here, in the client below and at load
        // time then fall back to plain loading.
        sonicSession = SonicEngine.getInstance().createSession(url, builder.build());

        // without a session the page is loaded directly
        SonicSessionClientImpl sonicSessionClient = null;
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        }

        // The web client gives the Sonic session the first chance to serve each request and keeps
        // the progress bar and title in step with page loads.
        webView.setWebViewClient(new MyWebViewClient(webView));
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        // The comparison is strictly greater, so API 21 itself skips the mixed-content setting.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        webView.removeJavascriptInterface("searchBoxJavaBridge_");  //屏蔽远程代码威胁
        Intent intent = getIntent();
        // The load start time is stored on the launch intent before that intent is handed to the
        // "sonic" JavaScript interface, so the interface can read it.
        intent.putExtra("loadUrlTime",System.currentTimeMillis());
        // sonicSessionClient is still null here when no session exists.
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        //不让webview自动保存密码
        webView.getSettings().setSavePassword(false);
        //设置是否让webview保存表单数据
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // if it's sonic mode，call the sonicSession's bindWebView for connection
        if (null != sonicSession) {
            // Binds the view first, then marks the client ready; in this branch the session client
            // drives loading and loadUrl is not called.
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            webView.loadUrl(url);
        }
    }


    /**
     * Each message must be JSON with an "action" naming a JsNBridge method that takes this
     * activity, the message text and the callback; a fresh JsNBridge is built per message.
     */
    private void initBridge() {
        webView.registerHandler("nativeListener",new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    //只处理打开本页面时所在域名下的页面发来的消息
                    if (!Uri.parse(url).getHost().equalsIgnoreCase(Uri.parse(String.valueOf(webView.getUrl())).getHost())) {
                        return;
                    }
                    JSONObject jsonObject=new JSONObject(data);
                    String action= jsonObject.getString("action");
                    // The callback is stored under the action name so later native results for
                    // that action can be sent back through JsNCallBack.
                    JsNCallBack.INSTANCE.addCallBack(action,function);
                    // The message is parsed again and the current page URL added, e.g.
                    // {"action":"x"} is passed on as {"action":"x","url":"<current page>"}.
                    jsonObject=new JSONObject(data);
                    jsonObject.put("url",webView.getUrl());
                    //利用反射执行指定方法
                    ReflectUtils.reflect(JsNBridge.class)
                            .newInstance()
                            .method(action,USWebViewActivity.this,jsonObject.toString(),function);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("未知事件");
                }
            }
        });
    }

    /**
     * 显示标题栏
     */
    @Override
    public void showToolBar() {
        fgmTitle.showTitle();
    }

    /**
     * 影藏标题栏
     */
    @Override
    public void hideToolBar() {
        fgmTitle.hideTitle();
    }

    /**
     * 显示分享按钮
     */
    @Override
    public void showShare() {
        fgmTitle.setRightBtn2Display(View.VISIBLE);
    }

    /**
     * 隐藏分享按钮
     */
    @Override
    public void hideShare() {
        fgmTitle.setRightBtn2Display(View.GONE);
    }

    /**
     * 分享
     */
    @Override
    public void share() {
        // Nothing happens without the extra, valid JSON, or a non-null shareUrl; e.g.
        // {"shareUrl":"u","shareTitle":"t"} opens the dialog with url u, title t, and empty
        // context, type and image.
        if (TextUtils.isEmpty(shareMessage)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(shareMessage);
            if (!jsonObject.has("shareUrl") || jsonObject.isNull("shareUrl")) {
                return;
            }
            String shareUrl = jsonObject.getString("shareUrl");
            String shareContext = jsonObject.optString("shareContext", null);
            String shareTitle = jsonObject.optString("shareTitle", null);
            String imgUrl = jsonObject.optString("imgUrl", null);
            String shareType = jsonObject.optString("shareType", null);
            showShareAppDialog(shareUrl, shareContext == null ? "" : shareContext, shareTitle == null ? "" : shareTitle, shareType == null ? "" : shareType, imgUrl == null ? "" : imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareJsN(JSONObject data) {
        // Same rules as share(), but it reads the page-supplied object and always passes an empty
        // share type.
        try {
            if (!data.has("shareUrl") || data.isNull("shareUrl")) {
                return;
            }
            String shareUrl = data.getString("shareUrl");
            String shareContext = data.optString("shareContext", null);
            String shareTitle = data.optString("shareTitle", null);
            String imgUrl = data.optString("imgUrl", null);
            showShareAppDialog(shareUrl, shareContext == null ? "" : shareContext, shareTitle == null ? "" : shareTitle, "", imgUrl == null ? "" : imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新界面
     */
    @Override
    public void refresh() {
        // Restores the content layout over any empty or error view before reloading; the refresh
        // button, retryLoad and onNetConnected all come through here.
        showContentLayout();
        hideLoading();
        webView.reload();
    }

    @Override
    public void refreshNativeUI(JSONObject data) {
        // Each flag is read in its own try, so a missing key leaves only that control unchanged;
        // "0" hides and any other value shows, e.g. {"showShareButton":"0"} hides only the share
        // button.
        try {
            if (data.getString("showShareButton").equals("0")) {
                fgmTitle.setRightBtn2Display(View.GONE);
            } else {
                fgmTitle.setRightBtn2Display(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (data.getString("showRefreshButton").equals("0")) {
                fgmTitle.setRightBtnDisplay(View.GONE);
            } else {
                fgmTitle.setRightBtnDisplay(View.VISIBLE);
                // The refresh button's icon is set here because initTitle left the plain right
                // button without one.
                fgmTitle.setRightBtnContent("",R.drawable.icon_refresh);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (data.getString("showBackButton").equals("0")) {
                fgmTitle.setLeftBtnDisplay(View.GONE);
            } else {
                fgmTitle.setLeftBtnDisplay(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (data.getString("showCloseButton").equals("0")) {
                fgmTitle.setLeftBtn2Visible(View.GONE);
            } else {
                fgmTitle.setLeftBtn2Visible(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (data.getString("showNavigationBar").equals("0")) {
                hideToolBar();
            } else {
                showToolBar();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled here, as an ID-card result; other results
        // go only to the superclass.
        if (resultCode == Activity.RESULT_OK &&requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("resultbundle");
                if (bundle != null) {
                    ResultMessage rm = (ResultMessage) bundle.getSerializable("resultMessage");
                    // Only the first picture path is used, so the array must hold at least one
                    // entry.
                    String picPath = bundle.getStringArray("picpath")[0];
                    recIDCard(rm, picPath);
                } else {
                    String strError = data.getStringExtra("error");
                    ToastUtils.showShort("识别失败" + strError);
                }
            }
        }
    }

    private void recIDCard(ResultMessage mMessage, String picPath) {
        JsNCallBack.INSTANCE.jsNReturnCard(mMessage, picPath);
    }

    /**
     * The two fields hold a pending web file chooser answer: valueCallback comes from
     * openFileChooser and filePathCallback from onShowFileChooser; each is cleared once answered.
     */
    private ValueCallback<Uri> valueCallback;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * 图库或相机选择成功
     */
    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // A pending web file chooser takes the image first; only when neither is pending does the
        // bridge get the compressed path.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Uri.fromFile(new File(image.getCompressPath())));
            valueCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(image.getCompressPath()))});
            filePathCallback = null;
        }else{
            try {
                JsNCallBack.INSTANCE.jsNReturnImage(image.getCompressPath());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 图库或相机选择失败
     */
    @Override
    public void onSelectImageFail(String error) {
        // A null answer tells the web view the pick was cancelled; with no chooser pending, the
        // bridge receives an empty path instead.
        if (valueCallback != null || filePathCallback != null) {
            if (valueCallback != null) valueCallback.onReceiveValue(null);
            if (filePathCallback != null) filePathCallback.onReceiveValue(null);
            valueCallback = null;
            filePathCallback = null;
        }else{
            JsNCallBack.INSTANCE.jsNReturnImage("");
        }
    }

    @Override
    public void onNetConnected(@NonNull String netType) {
        showContentLayout();
        refresh();
    }

    @Override
    public void onNetDisconnected() {
        // Shows the "check network" empty view; onNetConnected replaces it by reloading.
        showEmptyLayout();
    }

    @Override
    public void showEmptyLayout() {
        // The layout is looked up lazily; if this screen has none, the call does nothing.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("请检查网络").showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        // Same lazy lookup as showEmptyLayout; the error view's tap leads to retryLoad.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setErrorText("加载失败，点击刷新").showError();
        }
    }

    @Override
    protected void retryLoad() {
        refresh();
    }

    @Override
    public void onBackPressed() {
        // The back key walks web history before closing, the same as the left title button.
        back();
    }

    /**
     * Keeps the progress bar and title in step with loads, lets the Sonic session serve resources,
     * and hands two URL prefixes to outside apps.
     */
    private class MyWebViewClient extends BridgeWebViewClient {

        MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            /**
             * 获取标题
             */
            String title = view.getTitle();
            LogUtils.i("获取标题", title + "  99");
            if (!TextUtils.isEmpty(title)) {
                fgmTitle.setTitle(title);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // if sonic session have not been destroyed  call the client's pageFinish for details
            if (sonicSession != null)
                sonicSession.getSessionClient().pageFinish(url);
        }

        // Android L (API 21+)
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Lollipop and later route through the string overload, so both API levels share one
            // path.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the web view fetch the resource itself.
            if (null != sonicSession) {
                return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
            }
            return null;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs with these two prefixes open an external app through ACTION_VIEW and are not
            // loaded in the web view; a missing app only produces a toast.
            if (url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            } else if (url.startsWith("weixin")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showShort("未检测到微信客户端，请安装后重试。");
                }
                return true;
            }
            // All other URLs are left to BridgeWebViewClient's handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }



    /**
     * Feeds load progress to the bar, asks the user before granting location, and sends file
     * chooser requests to the single-image picker.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog shows only the origin, and the answer is not retained (third argument
            // false), so the same origin is asked again on its next request.
            new AlertDialog.Builder(USWebViewActivity.this)
                    .setMessage(origin)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            valueCallback = uploadMsg;
            ImagePicker.INSTANCE.initSingle(USWebViewActivity.this);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true promises the web view that filePathCallback will be answered, which
            // onSelectImageSuccessSingle or onSelectImageFail does.
            USWebViewActivity.this.filePathCallback = filePathCallback;
            ImagePicker.INSTANCE.initSingle(USWebViewActivity.this);
            return true;
        }
    }

    @Override
    protected void onDestroy() {

        // Destroys the session before the base teardown; clearing the field also makes
        // onPageFinished and shouldInterceptRequest skip it afterwards.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    /**
     * Closes the activity only when the web view has no history left to go back to.
     */
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            killMyself();
        }
    }

}
