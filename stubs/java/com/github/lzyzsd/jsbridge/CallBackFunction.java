// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge.CallBackFunction), written from the app's callers.
package com.github.lzyzsd.jsbridge;

/** Carries an answer back across the bridge (to the page's callback, or from it). */
public interface CallBackFunction {
    void onCallBack(String data);
}
