// Stand-in for the Baidu Map SDK (com.baidu.mapapi) initializer: there is no native map engine to start here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        // nothing to load: no native engine, no key check
    }
}
