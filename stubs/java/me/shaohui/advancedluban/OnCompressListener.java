// Stand-in for Advanced-Luban 1.3 (me.shaohui.advancedluban.OnCompressListener), written from the app's callers.
package me.shaohui.advancedluban;

import java.io.File;

/** Called on the main thread: before compressing, with the compressed file, or with the failure. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
