/*
 * Declares one entry point for each native feature a web page can call through the JS bridge, such
 * as photos, tokens, ID card scans, login, loading states, sharing, phone calls, WeChat mini
 * programs, certification, navigation UI and clipboard. JsNBridge implements every method against
 * the hosting USWebViewActivity.
 */
package com.us150804.youlife.webview.mvp.jsbridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;

/**
 * Each method receives the hosting activity, the raw string the page sent and the bridge callback.
 * JsNBridge reads arguments from a "parameter" object inside that string when it needs them.
 */
public interface IJsNBridge {

    void jsNGetPhoto(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNGetToken(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNGetIDCard(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNInvalidLogin(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNShowLoading(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNDismissLoading(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNShowLoadFailed(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNShowNoNetwork(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNShowContent(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNShareWeb(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNShareToWXFriendWeb(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNCallTel(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNCallWeChatMiniProgram(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNRealNameAuth(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNNavigationUI(USWebViewActivity webViewActivity, String data, CallBackFunction function);

    void jsNCopyContent(USWebViewActivity webViewActivity, String data, CallBackFunction function);

}
