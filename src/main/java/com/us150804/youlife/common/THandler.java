/*
 * Handler that routes each Message to an OnHandlerResponse callback chosen by its what code. The
 * progress, success and failure codes each call their own method, and any other code goes to
 * onDefault. When no listener is set, no callback runs.
 */
package com.us150804.youlife.common;

import android.os.Handler;
import android.os.Message;

public class THandler extends Handler {
    /**
     * handleMessage checks the three int codes defined here; any other what value reaches
     * onDefault.
     */
    public static final int FHANDLER_PROGRESS_INCREMENT = 0x66;
    public static final String FHANDLER_KEY_ERROR = "error";
    public static final String FHANDLER_KEY_HEARD = "head";
    public static final String FHANDLER_KEY_CONTENT = "response";
    public static final int FHANDLER_SUCCEED = 0x67;
    public static final int FHANDLER_FAILED = 0x68;
    private OnHandlerResponse onHandlerResponse;

    public THandler() {
    }

    public THandler(OnHandlerResponse onHandlerResponse) {
        this.onHandlerResponse = onHandlerResponse;
    }

    public void setOnHandlerResponse(OnHandlerResponse onHandlerResponse) {
        this.onHandlerResponse = onHandlerResponse;
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener can be replaced at any time through setOnHandlerResponse; each message uses
        // whichever listener is set when it is handled.
        if (onHandlerResponse != null)
            switch (msg.what) {
                case FHANDLER_PROGRESS_INCREMENT:
                    onHandlerResponse.onShowProgressIncrement(msg);
                    break;
                case FHANDLER_SUCCEED:
                    onHandlerResponse.onSucceed(msg);
                    break;
                case FHANDLER_FAILED:
                    onHandlerResponse.onFailed(msg);
                    break;
                default:
                    onHandlerResponse.onDefault(msg);
            }
        super.handleMessage(msg);
    }

    public interface OnHandlerResponse {
        void onDefault(Message msg);

        void onShowProgressIncrement(Message msg);

        void onSucceed(Message msg);

        void onFailed(Message msg);
    }
}
