// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge.DefaultHandler), written from the app's callers.
package com.github.lzyzsd.jsbridge;

/** Answers messages sent with send() (no handler name) by echoing that they reached the default handler. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
