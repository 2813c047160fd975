/*
 * Drives the splash screen under Robolectric against the Backend started in setUp, and checks
 * where each launch ends. On a first launch the guide pager shows, and its enter button opens
 * MainActivity and stores the app version code. Once that code is stored, the guide is skipped and
 * the advert table's mode decides the path. With mode 0 a skip button appears, and with mode 2 the
 * splash moves on by itself. The stored version code is what switches between the first-launch and
 * later-launch paths.
 */
package com.us150804.youlife.splash;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Launch: guide pages on the first launch, the splash ad on later ones, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Tests reach this Backend's state to set the advert mode before they build the activity.
        backend = Backend.start();
    }

    @Test
    public void firstLaunchShowsTheGuideAndEntersTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        splash.findViewById(R.id.ivIntoApp).performClick();
        Intent next = AppRun.nextStarted(splash, 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The enter tap stores the current version code, which the later-launch tests set by hand
        // so the guide is skipped.
        assertEquals(AppUtils.getAppVersionCode(), USSPUtil.getInt("str_app_versioncode"));
    }

    @Test
    public void laterLaunchShowsTheServersAdThenSkipsToMain() {
        // With the current version code already stored, the splash treats this as a later launch,
        // so no guide pager is inflated.
        USSPUtil.putInt("str_app_versioncode", AppUtils.getAppVersionCode());
        backend.state.table("advert").addProperty("mode", 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.findViewById(R.id.viewPager));
        // The skip button is polled for up to 8000 ms rather than clicked at once, because it must
        // exist and be visible first.
        AppRun.waitFor(() -> splash.findViewById(R.id.tvJump) != null
                && splash.findViewById(R.id.tvJump).getVisibility() == View.VISIBLE, 8000);
        splash.findViewById(R.id.tvJump).performClick();
        Intent next = AppRun.nextStarted(splash, 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noAdGoesStraightOn() {
        USSPUtil.putInt("str_app_versioncode", AppUtils.getAppVersionCode());
        // Nothing is tapped with mode 2, and the longer 8000 ms wait gives the splash room to move
        // on without input.
        backend.state.table("advert").addProperty("mode", 2);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.nextStarted(splash, 8000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
