package com.us150804.youlife;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app as Android would on its host, Robolectric — the manifest's Application,
 * then its launcher activity — with the backend stand-in up, follows it to the main screen, prints each activity
 * it passes and saves a PNG of each screen under target/screens. Where a screen waits for the user (the guide pages
 * of a first launch) it taps on as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 1; intent != null && step <= 5; step++) {
            Activity activity = AppRun.start(intent);
            String name = activity.getClass().getSimpleName();
            System.out.println("activity " + step + ": " + activity.getClass().getName());
            System.out.println("  screen: " + AppRun.screenshot(activity, step + "-" + name));
            intent = AppRun.nextStarted(activity, 8000);
            if (intent == null) {
                View enter = activity.findViewById(R.id.ivIntoApp);
                if (enter != null) {
                    System.out.println("  (guide pages: tapping the enter button)");
                    enter.performClick();
                    intent = AppRun.nextStarted(activity, 8000);
                }
            }
        }
        System.out.println("requests the backend stand-in answered: " + Backend.start().log);
    }
}
