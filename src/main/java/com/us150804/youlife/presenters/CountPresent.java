/*
 * Reports a push-notification click to the backend. A static method posts the session token, a
 * fixed softtype of 0 and the push id, and returns nothing to the caller; the outcome is only
 * written to the log.
 */
package com.us150804.youlife.presenters;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;

/**
 * 推送点击统计
 */
public class CountPresent {
    public static void appClickPush(String token, String pushId) {
        RequestParams pushParams = new RequestParams();
        pushParams.put("token", token);
        pushParams.put("softtype", 0);
        pushParams.put("pushid", pushId);
        HttpUtil.post("http://api.example-service.example/pushmsg/appclickpush", pushParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                LogUtils.i("status-推送统计");
            }

            // Failures are only logged, so a lost click report is neither retried nor shown to the
            // user.
            @Override
            public void onError(int code, String error, Throwable throwable) {
                LogUtils.i("status-推送统计失败");
            }
        });
    }
}
