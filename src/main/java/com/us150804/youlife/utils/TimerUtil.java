package com.us150804.youlife.utils;

import android.os.SystemClock;

/**
 * Marks the moment the user skipped the splash advert.
 */
public enum TimerUtil {
    INSTANCE;

    private long startTime;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }
}
