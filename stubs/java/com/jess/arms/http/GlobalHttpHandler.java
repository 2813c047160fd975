// Stand-in for MVPArms (com.jess.arms) GlobalHttpHandler: sees every request before it is sent and every
// result after it arrives (run by RequestInterceptor on the app's OkHttp client).
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
