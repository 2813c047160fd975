/*
 * Builds its screen in code as a single web view, loads the page named by the launching intent,
 * and tears the web view down when the activity ends.
 */
package com.us150804.youlife.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of an advert: extra "url" in a web view, extra "title" as the window title.
 */
public class WebViewActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url == null ? "" : url);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before destroy. webView is null only if onCreate never reached the
        // point where it is created.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
