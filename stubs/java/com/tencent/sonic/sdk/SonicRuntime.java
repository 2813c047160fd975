// Stand-in for VasSonic 3.1 (com.tencent.sonic.sdk.SonicRuntime), written from the app's callers.
package com.tencent.sonic.sdk;

import android.content.Context;

/** What the host app gives the engine; here only its Context. The app's SonicRuntimeImpl extends this. */
public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
