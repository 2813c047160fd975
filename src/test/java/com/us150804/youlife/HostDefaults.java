package com.us150804.youlife;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * What Android gives every process before the app starts and a plain JVM does not: a default handler for uncaught
 * exceptions (the app's crash handler hands crashes on to it). Here it prints the crash, so a test shows its cause.
 */
public class HostDefaults extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
}
