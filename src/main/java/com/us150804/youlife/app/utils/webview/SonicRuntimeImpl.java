/*
 * SonicRuntime subclass that only hands the given context to the base class and adds no behaviour
 * of its own.
 */
package com.us150804.youlife.app.utils.webview;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * VasSonic 运行环境
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
