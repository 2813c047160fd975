/*
 * Works like AsyncHttpCallBack but reads the token status from the "code" field of the JSON body
 * rather than "errcode", so the handler must match the endpoint's response shape. The path is the
 * same: a 200 body is parsed, code 10000 triggers the token-invalid flow, and everything else
 * reaches onSuccess(String). Failures end in onError, which maps them to a message and toasts it.
 * Unlike AsyncHttpCallBack, it has no int progress overloads.
 */
package com.us150804.youlife.base.callback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.utils.JsonUtil;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.client.HttpResponseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsyncHttpCodeCall extends AsyncHttpResponseHandler {

    public abstract void onSuccess(String result);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (statusCode == 200) {
            final String respStr = new String(responseBody);
            LogUtils.i("http_log", super.getRequestURI().getPath(), "请求结果：", respStr);
            try {
                JSONObject jsonObject = new JSONObject(respStr);
                // A 10000 here stops the request at the token-invalid flow; other codes, including
                // business errors, go to the subclass.
                int code = JsonUtil.getInt(jsonObject, "code");
                if (code == 10000) {
                    //token过期或token为空
                    UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
                    return;
                }
                onSuccess(respStr);
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that doesn't parse as a JSON object is reported as a parse error.
                onError(statusCode, respStr, e);
            }
        } else {
            // With a plain Throwable, onError finds no match, so a non-200 status is logged but
            // not toasted.
            onFailure(statusCode, headers, responseBody, new Throwable());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
        if (responseBody != null) {
            onError(statusCode, new String(responseBody), e);
        } else {
            // Null bodies become an empty string, so onError always receives text.
            onError(statusCode, "", e);
        }
    }

    public void onError(int statusCode, String responseBody, Throwable e) {
        String error_tip = "未知错误";
        if (e instanceof UnknownHostException) {
            error_tip = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            error_tip = "请求网络超时";
        } else if (e instanceof HttpException || e instanceof HttpResponseException) {
            // The status text comes from statusCode; the wrapped exception only supplies the
            // fallback message.
            HttpException httpException = e instanceof HttpException ? (HttpException) e : new HttpException(e.getMessage());
            error_tip = convertStatusCode(statusCode, httpException);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof JsonIOException) {
            error_tip = "数据解析错误";
        }
        LogUtils.e("http_log", super.getRequestURI().getPath(), "请求异常：", error_tip);
        // Only a recognised failure is toasted; unknown errors are just logged.
        if (!"未知错误".equals(error_tip)) {
            ToastUtils.showShort(error_tip);
        }
    }

    /**
     * For example, 404 yields the not-found text, while 502 returns the exception's message.
     */
    private String convertStatusCode(int statusCode, HttpException httpException) {
        String msg = "";
        if (statusCode == 500) {
            msg = "服务器发生错误";
        } else if (statusCode == 404) {
            msg = "请求地址不存在";
        } else if (statusCode == 403) {
            msg = "请求被服务器拒绝";
        } else if (statusCode == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.getMessage();
        }
        return msg;
    }
}
