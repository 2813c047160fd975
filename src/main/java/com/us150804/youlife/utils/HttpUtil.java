package com.us150804.youlife.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * One shared AsyncHttpClient for the old screens: every request is a form POST whose answer goes to
 * the given handler on the caller's thread.
 */
public class HttpUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // Each request keeps its own connection and host in a context of its own (the shared one stays its parent);
            // in the one shared context a request in flight reads another's connection, which may be closed already.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        client.setTimeout(15 * 1000);
    }

    public static AsyncHttpClient getClient() {
        return client;
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.get(url, params, handler);
    }

    /**
     * POST through xUtils, for requests built as org.xutils RequestParams (JSON bodies).
     */
    public static Callback.Cancelable xUtilsPost(org.xutils.http.RequestParams params, Callback.CommonCallback<String> callback) {
        return x.http().post(params, callback);
    }
}
