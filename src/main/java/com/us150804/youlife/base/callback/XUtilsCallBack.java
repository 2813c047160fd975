/*
 * Wraps an xUtils CommonCallback<String> with the same checks as the loopj handlers. The body is
 * logged and parsed as JSON, and a "code" of 10000 opens the token-invalid flow instead of calling
 * onSucceed. Parse and transport failures go through onError, which toasts a mapped message.
 * Cancel and finish do nothing unless a subclass overrides them.
 */
package com.us150804.youlife.base.callback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.utils.JsonUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public abstract class XUtilsCallBack implements Callback.CommonCallback<String> {

    /**
     * Called only when the body parsed as JSON and its code was not 10000.
     */
    public abstract void onSucceed(String result);

    @Override
    public void onSuccess(String result) {

        LogUtils.i("http_log", "请求结果：", result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = JsonUtil.getInt(jsonObject, "code");
            if (code == 10000) {
                //token过期或token为空
                UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
                return;
            }
            onSucceed(result);
        } catch (JSONException e) {
            e.printStackTrace();
            // Sends a non-JSON body through the same error path as network failures, so it gets
            // the parse-error toast.
            onError(e, false);
        }

    }

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        String error_tip = "未知错误";
        if (e instanceof UnknownHostException) {
            error_tip = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            error_tip = "请求网络超时";
        } else if (e instanceof org.xutils.ex.HttpException) {
            org.xutils.ex.HttpException httpException = (org.xutils.ex.HttpException) e;
            // Unlike the loopj handlers, the status code is read from the exception itself.
            error_tip = convertStatusCode(httpException);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof JsonIOException) {
            error_tip = "数据解析错误";
        }

        LogUtils.e("http_log", "请求异常：", error_tip);

        if (!"未知错误".equals(error_tip)) {
            ToastUtils.showShort(error_tip);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    /**
     * 500, 404, 403 and 307 get fixed text; other codes fall back to the exception message.
     */
    private String convertStatusCode(org.xutils.ex.HttpException httpException) {

        String msg = "";
        if (httpException.getCode() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.getCode() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.getCode() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.getCode() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.getMessage();
        }

        return msg;
    }

}
