// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge.BridgeWebView), written from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a two-way message bridge to its page. The page's half (BRIDGE_JS, put in after each
 * page load) queues messages and signals them by pointing a hidden iframe at yy://__QUEUE_MESSAGE__/;
 * the view then asks for the queue, which comes back as yy://return/_fetchQueue/[encoded JSON array].
 * A message is {handlerName, data, callbackId} or an answer {responseId, responseData}. The view
 * sends to the page through WebViewJavascriptBridge._handleMessageFromNative(json).
 */
public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";
    static final String RETURN_DATA = SCHEME + "return/_fetchQueue/";

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var queue=[],handlers={},callbacks={},uid=1,defaultHandler=null;"
            + "var frame=document.createElement('iframe');frame.style.display='none';"
            + "document.documentElement.appendChild(frame);"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "queue.push(m);frame.src='" + SCHEME + "__QUEUE_MESSAGE__/';}"
            + "function init(h){defaultHandler=h;}"
            + "function send(data,cb){post({data:data},cb);}"
            + "function registerHandler(name,h){handlers[name]=h;}"
            + "function callHandler(name,data,cb){post({handlerName:name,data:data},cb);}"
            + "function _fetchQueue(){var s=JSON.stringify(queue);queue=[];"
            + "frame.src='" + RETURN_DATA + "'+encodeURIComponent(s);}"
            + "function _handleMessageFromNative(json){var m=JSON.parse(json);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var reply;if(m.callbackId){var cid=m.callbackId;reply=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "window.WebViewJavascriptBridge={init:init,send:send,registerHandler:registerHandler,callHandler:callHandler,"
            + "_fetchQueue:_fetchQueue,_handleMessageFromNative:_handleMessageFromNative};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();
    /** Messages for the page waiting for its half of the bridge; null once it is there. */
    private List<JSONObject> startupMessages = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        // Sends from whatever thread calls it, whereas JsBridge's dispatchMessage only loads the
        // script when it runs on the main thread.
        String json = message.toString().replace("\\", "\\\\").replace("'", "\\'");
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative('" + json + "');", null);
    }

    /** The page loaded: put the bridge in and deliver what waited for it. */
    void onBridgeLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        if (startupMessages != null) {
            List<JSONObject> waiting = startupMessages;
            startupMessages = null;
            for (JSONObject message : waiting) {
                dispatchMessage(message);
            }
        }
    }

    /** The page signalled queued messages: ask for them. */
    void flushMessageQueue() {
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
    }

    /** The page's queue arrived: run the handlers. */
    void handlerReturnData(String url) {
        JSONArray messages;
        try {
            messages = new JSONArray(URLDecoder.decode(url.substring(RETURN_DATA.length()), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) continue;
            final String callbackId = message.optString("callbackId", null);
            CallBackFunction responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) return;
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    queueMessage(response);
                }
            };
            String handlerName = message.optString("handlerName", null);
            BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
            if (handler != null) {
                handler.handler(message.optString("data", null), responseFunction);
            }
        }
    }
}
