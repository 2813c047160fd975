/*
 * Runs a caller-supplied task on a background thread and delivers messages back through a Handler
 * to the same callback. The Handler is created with the object, so it is bound to the constructing
 * thread's Looper, and that thread must have one. The one-argument constructor starts the thread
 * at once; the no-argument form needs setThreadCallBack and then start.
 */
package com.us150804.youlife.views;

import android.os.Handler;
import android.os.Message;

public class WThread extends Thread {

    public static final int ON_SUCCEED = 1;
    public static final int ON_FAILED = 2;
    private WTCallBack threadCallBack;
    private ThreadHandler threadHandler = new ThreadHandler(this);

    /**
     * 当前线程需要执行的操作
     * 且实现handler指针
     *
     * @param threadHandler
     */
    public void setThreadCallBack(WTCallBack threadHandler) {
        // With the no-argument constructor this must come before start; without a callback, run
        // does nothing and messages are dropped.
        this.threadCallBack = threadHandler;
    }

    /**
     * 默认不执行操作
     */
    public WThread() {
    }

    /**
     * 立即执行的回调函数
     *
     * @param threadCallBack
     */
    public WThread(WTCallBack threadCallBack) {
        this.threadCallBack = threadCallBack;
        // The thread starts inside the constructor, so the task may begin before the caller's next
        // statement.
        start();
    }

    @Override
    public void run() {
        if (threadCallBack != null) {
            // The task runs on the new thread and receives the handler, which it can use to send
            // messages to the constructing thread.
            threadCallBack.onRun(threadHandler);
        }
        // With no Runnable target, Thread's own run does nothing.
        super.run();
    }

    public interface WTCallBack {
        /**
         * 开始
         *
         * @param threadHandler
         */
        void onRun(ThreadHandler threadHandler);

        /**
         * 消息回调
         *
         * @param msg
         */
        void onHandler(Message msg);
    }

    public static class ThreadHandler extends Handler {
        private final WThread threadHelper;

        public ThreadHandler(WThread threadHelper) {
            this.threadHelper = threadHelper;
        }

        @Override
        public void handleMessage(Message msg) {
            if (threadHelper == null)
                return;
            if (threadHelper.threadCallBack == null)
                return;
            // Each message goes to whatever callback is set when it arrives, on the Handler's
            // thread.
            threadHelper.threadCallBack.onHandler(msg);
            super.handleMessage(msg);
        }
    }
}
