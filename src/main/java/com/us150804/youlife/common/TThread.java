/*
 * Thread base class: subclasses do their work in onRun and report back through fHandler, a
 * THandler created in the constructor and bound to the constructing thread's Looper.
 */
package com.us150804.youlife.common;

public abstract class TThread extends Thread {
    public THandler fHandler;

    public TThread() {
        fHandler = new THandler();
    }

    public TThread(THandler.OnHandlerResponse onHandlerResponse) {
        fHandler = new THandler();
        fHandler.setOnHandlerResponse(onHandlerResponse);
    }

    public void setOnHandlerResponse(THandler.OnHandlerResponse onHandlerResponse) {
        fHandler.setOnHandlerResponse(onHandlerResponse);
    }

    @Override
    public void run() {
        // onRun runs on this new thread, and messages it sends through handler are handled on the
        // thread that built the TThread.
        onRun(fHandler);
        super.run();
    }

    public abstract void onRun(THandler handler);
}
