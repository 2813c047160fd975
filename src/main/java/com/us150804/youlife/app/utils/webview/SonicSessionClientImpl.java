/*
 * Adapter through which a Sonic session loads pages into a WebView. bindWebView must be called
 * first, since loadUrl is dropped silently while no view is bound.
 */
package com.us150804.youlife.app.utils.webview;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * VasSonic 会话与 WebView 的连接: 会话就绪时在绑定的 WebView 中加载页面
 */
public class SonicSessionClientImpl extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // extraData is ignored; only the URL reaches the WebView.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
