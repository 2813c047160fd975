// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) ResponseErrorListener: the app's reaction to a failed stream.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
