/*
 * Checks each HTTP response body passed in before the caller gets it, and sends the user to log in
 * again when the server reports an invalid token. If the body is not empty and the request has a
 * body whose content type RequestInterceptor can parse, it logs the URL, the parsed request
 * parameters and the result. It then parses the body as JSON and calls
 * UserManager.userTokenInvalidStatus with the top activity when "errcode" or "code" equals 10000.
 * The response and the request are both returned unchanged.
 */
package com.us150804.youlife.app.base;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.utils.JsonUtil;

import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * ================================================
 * {@link GlobalHttpHandler} 的实现
 * <p>
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以先客户端一步拿到每一次Http请求的结果,解析成json,检测到token失效后通知重新登录
     *
     * @param httpResult 服务器返回的结果
     * @param chain
     * @param response
     * @return 原样返回 {@code response}
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        // Only UnsupportedEncodingException is caught here; it just prints a stack trace, so the
        // token check below still runs.
        try {
            if (!TextUtils.isEmpty(httpResult)) {
                if (chain.request().body() != null) {//请求体不为空
                    if (RequestInterceptor.isParseable(chain.request().body().contentType())) {//解析请求体，并打印
                        Timber.i("httpSelf---URL:%s\n%s\n结果:%s", chain.request().url(), RequestInterceptor
                                .parseParams(chain.request()), httpResult);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {

            if (!TextUtils.isEmpty(httpResult)) {

                // A body that is not a JSON object throws here and is caught at the end, so the
                // response is still returned.
                JSONObject jsonObject = new JSONObject(httpResult);

                //token失效
                if (JsonUtil.getInt(jsonObject,"errcode") == 10000) {
                    //请求重新登录
                    UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
                }

                //token失效
                if (JsonUtil.getInt(jsonObject, "code") == 10000) {
                    //请求重新登录
                    UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same Response object is always returned, even when the token check has run.
        return response;
    }

    /**
     * 请求服务器之前的回调,这里原样返回 {@link Request}
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Requests pass through unmodified, with no headers added.
        return request;
    }
}
