// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /** Hands the request to the WeChat app; false when it could not be sent. */
    boolean sendReq(PayReq req);
}
