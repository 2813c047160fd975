/*
 * Process-wide uncaught-exception handler: a crash goes first to the registered FAbsCrashListener,
 * if one is set, then to the default handler captured when this class was initialized.
 */
package com.us150804.youlife.crashinfo;

/**
 *
 * 描    述：全局异常Handler
 */
public class FCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final FCrashHandler INSTANCE = new FCrashHandler();
    private static final Thread.UncaughtExceptionHandler sDefaultHandler =
            Thread.getDefaultUncaughtExceptionHandler();
    private FAbsCrashListener mListener;


    private FCrashHandler() {
    }

    public static FCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(FAbsCrashListener listener) {
        mListener = listener;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (mListener != null) {
            // sendLogs runs on the crashing thread and must return before the captured handler
            // runs.
            mListener.sendLogs(e);
        }
        sDefaultHandler.uncaughtException(t, e);
    }
}
