// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge.BridgeHandler), written from the app's callers.
package com.github.lzyzsd.jsbridge;

/** Handles a message the page sent to a registered handler name; answer it through function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
