// Stand-in for VasSonic 3.1 (com.tencent.sonic.sdk.SonicSessionClient), written from the app's callers.
package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * The WebView side of a SonicSession. The app's SonicSessionClientImpl extends this and loads URLs
 * into its WebView (loadUrl).
 */
public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The WebView is set up: the session now has loadUrl() called with its page. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** The page finished loading; the pass-through session keeps nothing from it. */
    public void pageFinish(String url) {
    }

    /** A WebResourceResponse for url, or null for the WebView to fetch it itself. */
    public Object requestResource(String url) {
        return session == null ? null : session.onClientRequestResource(url);
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
