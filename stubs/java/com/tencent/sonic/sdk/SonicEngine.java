// Stand-in for VasSonic 3.1 (com.tencent.sonic.sdk.SonicEngine), written from the app's callers.
package com.tencent.sonic.sdk;

/** Process-wide engine that hands out one SonicSession per page load. */
public class SonicEngine {
    private static SonicEngine sInstance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime, config);
        }
        return sInstance;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return sInstance;
    }

    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        // Always a new session in this stub, whereas the library's createSession can return null.
        return new SonicSession(url, sessionConfig);
    }
}
