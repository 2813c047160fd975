/*
 * Shows a web page in a WebView, taking its title and address from the "title" and "url" extras of
 * the starting intent. setUpContentView sets up the WebView, removes cookies, wires the title
 * bar's left button to exitAct, installs a link-routing client and then loads the url. The client
 * hands alipay links to another app, unwraps links marked newtab:, and loads http links in the
 * same view. After every finished page it runs a script that marks each target _blank link with
 * that prefix, so those links open here too.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle_parking;

public class RenbaoH5Activity extends USBaseActivity {
    private FragmentManager fm;//fragment管理器
    private WebView wv_intro;
    private String appCachePath;
    private FgmtNavTitle_parking fgmtNavTitle;

    @SuppressLint("WrongConstant")
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_webview_renbao);
        wv_intro = (WebView) findViewById(R.id.wv_agreement);
        wv_intro.getSettings().setJavaScriptEnabled(true);
        wv_intro.getSettings().setBuiltInZoomControls(true);
        wv_intro.getSettings().setDisplayZoomControls(false);
        wv_intro.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE set here and app cache turned off a few lines below, pages are
        // fetched from the network on each load.
        wv_intro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_intro.getSettings().setDefaultTextEncodingName("utf-8");
        wv_intro.getSettings().setDomStorageEnabled(true);
        wv_intro.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //设置缓冲大小，设定8M
        appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        wv_intro.getSettings().setAppCachePath(appCachePath);
        wv_intro.getSettings().setAllowFileAccess(true);
        wv_intro.getSettings().setAppCacheEnabled(false);
        wv_intro.getSettings().setSaveFormData(false);

        // Cookies are dropped before the first load, so the page starts with no earlier session.
        this.clearWebViewCache();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        fm = getSupportFragmentManager();
        // Expects the layout to hold a FgmtNavTitle_parking under id top; if it does not, the cast
        // or the setTitle call fails.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle(title, "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });

        if (wv_intro != null) {
            wv_intro.setWebChromeClient(new WebChromeClient() {
            });
            wv_intro.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    super.onPageStarted(webView, url, bitmap);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Alipay links are sent to the system as a view intent. If no app can take
                    // one, startActivity throws, and a dialog offers to cancel or to open a
                    // download page in another app.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new QMUIDialog.MessageDialogBuilder(RenbaoH5Activity.this)
                                    .setTitle("提示")
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                    .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                                    .addAction(0, "立即安装", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    dialog.dismiss();
                                }
                            })
                                    .create(R.style.DialogTheme2).show();
                        }
                        // Every branch, including the final fallback, returns true, so the WebView
                        // never navigates on its own. Only the explicit loadUrl calls here change
                        // the page, and any link with another scheme is dropped.
                        return true;
                    } else if (url.startsWith("newtab:")) {
                        // Links rewritten from target _blank load their original href in this view.
                        webView.loadUrl(url.substring("newtab:".length()));
                        return true;
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        webView.loadUrl(url);
                        return true;
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // For each a element whose target is _blank, sets target to _self and prefixes
                    // its href with newtab:, so tapping it comes back through
                    // shouldOverrideUrlLoading on the newtab branch. The script runs after every
                    // finished page, including pages opened through that branch.
                    view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}");
                }
            });
        }
        // If the intent carried no url extra, url is null at this point.
        loadUrl(url);
    }

    /**
     * Does nothing when the WebView was not found in the layout. Otherwise it starts the load and
     * then calls reload on the same view.
     */
    public void loadUrl(String url) {
        if (wv_intro != null) {
            wv_intro.loadUrl(url);
            wv_intro.reload();
        }
    }

    /**
     * Removes only cookies, both session and all stored ones, through the shared CookieManager;
     * the WebView's page cache is not touched here.
     */
    public void clearWebViewCache() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Returns 0; this activity sets its layout in setUpContentView instead.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
