/*
 * Shows one bulletin's web page in a WebView, with a share button in the title bar. The URL, share
 * URL, title and content arrive as intent extras. initData checks them, configures the WebView,
 * then starts a Sonic session that either feeds the page through a bound session client or falls
 * back to a plain loadUrl. The sonicSession field is shared by the WebViewClient, which routes
 * page-finished events and resource requests to it, and by onNetConnected and onDestroy, which
 * destroy it. Leaving through back starts the main screen first when the entry extra was set.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.webview.SonicJavaScriptInterface;
import com.us150804.youlife.app.utils.webview.SonicRuntimeImpl;
import com.us150804.youlife.app.utils.webview.SonicSessionClientImpl;
import com.us150804.youlife.bulletin.di.component.DaggerBulletinDetailComponent;
import com.us150804.youlife.bulletin.di.module.BulletinDetailModule;
import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinDetailPresenter;

import timber.log.Timber;

//公告详情

@Route(path = "/bulletin/bulletinDetail")
public class BulletinDetailActivity extends USBaseActivity<BulletinDetailPresenter> implements BulletinDetailContract.View {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.webView)
    WebView webView;

    @Autowired
    String url;

    @Autowired
    String shareUrl;

    @Autowired
    String title;

    @Autowired
    String content;

    /**
     * Set from the boolean extra "entry" in initData and false when that extra is absent. When
     * true, killMyself starts the main screen before finishing.
     */
    private boolean entry;

    /**
     * Current Sonic session. It is null before setup, when the engine returns no session, and
     * after destroy. The WebViewClient reads it on every request.
     */
    private SonicSession sonicSession;


    /**
     * Routes to this screen through ARouter with the four values as string extras, which the
     * autowire injector and initData then read back. Both url and shareUrl must be non-empty, or
     * the screen closes itself at once.
     */
    public static void toWebView(@NonNull String url, String shareUrl, String title, String content) {
        ARouter.getInstance()
                .build("/bulletin/bulletinDetail")
                .withString("url", url)
                .withString("shareUrl", shareUrl)
                .withString("title", title)
                .withString("content", content)
                .navigation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBulletinDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bulletinDetailModule(new BulletinDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bulletin_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("公告详情");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("分享");
        tvRight.setTextSize(14);
        tvRight.setTextColor(getResources().getColor(R.color.color4A90E2));
        tvRight.setOnClickListener(mOnClickListener);
        // The raw extras bundle overrides the autowired url and shareUrl under the same keys and
        // is the only source of entry. Title and content keep their autowired values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entry = bundle.getBoolean("entry");
            url = bundle.getString("url");
            shareUrl = bundle.getString("shareUrl");
        }
        // Both URLs are required: without url there is nothing to load, and without shareUrl the
        // share button has no link. In either case the screen finishes before any WebView setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            finish();
            return;
        }

        // Title and content are optional, and null becomes an empty string so the share dialog
        // gets a string for each.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";

        }

        // The WebViewClient and settings must be in place before vasSonicConfig, because
        // vasSonicConfig may call loadUrl directly.
        WebViewConfig();
        vasSonicConfig();
    }

    /**
     * Creates the Sonic engine on first use, then a session keyed by url. If a session is
     * returned, a new client is bound to it and to the WebView, and clientReady lets Sonic start
     * the load. If createSession returns null, the page is loaded directly. onNetConnected calls
     * this again after destroying the old session.
     */
    private void vasSonicConfig() {
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
        // step 2: Create SonicSession
        SonicSessionClientImpl sonicSessionClient = null;
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // if it's sonic mode , startup sonic session at first time
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        if (null != sonicSession) {
            final SonicSession tmp = sonicSession;
            sonicSessionClient = new SonicSessionClientImpl();
            tmp.bindClient(sonicSessionClient);
        }
        // The launch intent gets a loadUrlTime stamp in milliseconds before it is handed to the
        // JavaScript bridge, which page scripts see as "sonic". The client passed in is null on
        // the fallback path.
        Intent intent = getIntent();
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        // step 4: bind webview to sonicSession and sessionClient
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void WebViewConfig() {
        webView.setWebViewClient(mWebViewClient);
        // Removes any interface registered under this name so page scripts cannot call it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false); //不保存密码
        webSettings.setSaveFormData(false); //不保存表单数据
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    }

    /**
     * Only tvRight has this listener attached, in initData.
     */
    private View.OnClickListener mOnClickListener = this::viewOnClick;

    /**
     * ivLeft closes the screen through killMyself. tvRight opens the share dialog with shareUrl,
     * content and title, which initData has already checked or defaulted.
     */
    private void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                killMyself();
                break;
            case R.id.tvRight:
                showShareAppDialog(shareUrl, content, title, "1", "");
                break;

        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // When entry is true the main screen is started before this activity finishes.
        if (entry) {
            goMainActivity();
        }
        finish();
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showShort("网络连接已断开");
    }

    @Override
    public void onNetConnected(String networkType) {
        Timber.i("networkType%s", networkType);
        // A connectivity change tears down the current session and rebuilds it. This reloads the
        // page from url and registers the "sonic" interface again.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        vasSonicConfig();
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed and cleared before super.onDestroy, so any later WebViewClient
        // callback sees null and skips Sonic.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and killMyself then adds the entry check, so a back
        // press also starts the main screen when entry is true.
        super.onBackPressed();
        killMyself();
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Tells the Sonic client that the page finished loading. This is skipped when no
            // session exists.
            if (sonicSession != null) {
                sonicSession.getSessionClient().pageFinish(url);
            }
        }

        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // On API 21 and above the request is reduced to its URL string and passed to the
            // string overload, so both paths share one lookup.
            String url = request.getUrl().toString();
            return shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returns the response Sonic supplies for this URL when a session exists. Returning
            // null lets the WebView fetch the resource itself.
            if (sonicSession != null) {
                return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
            }
            return null;
        }
    };
}
