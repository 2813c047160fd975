// Stand-in for VasSonic 3.1 (com.tencent.sonic.sdk.SonicConfig), written from the app's callers.
package com.tencent.sonic.sdk;

/** Engine settings; the pass-through engine has none to set. */
public class SonicConfig {
    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
