// Stand-in for VasSonic 3.1 (com.tencent.sonic.sdk.SonicSessionConfig), written from the app's callers.
package com.tencent.sonic.sdk;

/** Session settings. */
public class SonicSessionConfig {
    boolean supportLocalServer;

    private SonicSessionConfig() {
    }

    public static class Builder {
        private final SonicSessionConfig target = new SonicSessionConfig();

        /** Whether the session may answer page requests itself; the pass-through session never does. */
        public Builder setSupportLocalServer(boolean supportLocalServer) {
            target.supportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return target;
        }
    }
}
