/*
 * Stores the Sonic session client and the Intent that opened the page, both fixed at construction,
 * for the object exposed to page scripts.
 */
package com.us150804.youlife.app.utils.webview;

import android.content.Intent;

/**
 * 注入页面的 "sonic" 对象, 持有会话客户端和打开页面的 Intent
 */
public class SonicJavaScriptInterface {
    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }
}
