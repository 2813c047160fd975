// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): there is no WeChat app on this host, so
// sendReq sends nothing (returns false, nothing is paid); the last request is kept for tests (getLastRequest).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static PayReq lastRequest;

    /** Test hook: the last request the app tried to send. */
    public static PayReq getLastRequest() {
        return lastRequest;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                lastRequest = req;
                return false;
            }
        };
    }
}
