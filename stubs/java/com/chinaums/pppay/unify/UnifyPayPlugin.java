// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify.UnifyPayPlugin): no payment app here, so every request answers
// "1000" (not paid) unless a test set the next answer with setNextResult (test hook, one request).
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private static String nextCode;
    private static String nextInfo;
    private static UnifyPayRequest lastRequest;

    private UnifyPayListener listener;

    /** Test hook: the answer to the next request, e.g. "0000" paid. */
    public static void setNextResult(String resultCode, String resultInfo) {
        nextCode = resultCode;
        nextInfo = resultInfo;
    }

    /** Test hook: the last request sent. */
    public static UnifyPayRequest getLastRequest() {
        return lastRequest;
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        final String code = nextCode != null ? nextCode : "1000";
        final String info = nextCode != null ? nextInfo : "payment not made";
        nextCode = null;
        nextInfo = null;
        final UnifyPayListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onResult(code, info);
                }
            }
        });
    }
}
