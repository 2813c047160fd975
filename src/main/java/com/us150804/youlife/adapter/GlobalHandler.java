package com.us150804.youlife.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Hands a message to the listener handler that a screen registered (none registered: dropped).
 */
class GlobalHandler {

    static void sendArbitrParamHandleMsg(Handler handler, int what, Object obj) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, obj);
        handler.sendMessage(msg);
    }
}
