// Stand-in for VasSonic 3.1 (com.tencent.sonic.sdk.SonicSession), written from the app's callers.
package com.tencent.sonic.sdk;

/**
 * Pass-through session for one page: when its client is ready it has the client load the URL,
 * and it answers no resource itself, so the WebView fetches everything from the network.
 */
public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    boolean onClientReady() {
        if (destroyed || sessionClient == null) {
            return false;
        }
        sessionClient.loadUrl(url, null);
        return true;
    }

    /** Nothing is cached: the WebView loads the resource itself. */
    Object onClientRequestResource(String url) {
        return null;
    }

    public void destroy() {
        destroyed = true;
        if (sessionClient != null) {
            sessionClient.bindSession(null);
            sessionClient = null;
        }
    }
}
