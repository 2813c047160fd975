/*
 * Checks the scanner's result round trip. From the running MainActivity, an ARouter navigation
 * with request code 7 starts the scanner for a result, and Robolectric's activity shadow captures
 * that intent. AppRun then starts the captured intent as a real activity. QRCodeView.putCode feeds
 * a code as if the camera had read it, and the test waits for the scanner to finish before reading
 * its result code and RETURN_RESULT extra.
 */
package com.us150804.youlife.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.app.widget.ScanCodeActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR scanner screen hands the code it reads back to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    @Test
    public void aScannedCodeGoesBackToTheCaller() throws Exception {
        MainActivity main = AppRun.startApp();
        // The permission is granted before the scanner opens, because the scanner uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ARouter.getInstance().build("/widget/scancode").navigation(main, 7);
        // Navigating with an activity and a request code goes through startActivityForResult, so
        // the shadow lists the intent as started for a result.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity scan = AppRun.start(request);
        assertTrue(scan instanceof ScanCodeActivity);

        QRCodeView.putCode("868120012345678");
        // Finishing is the sign that the scanner has set its result.
        assertTrue(AppRun.waitFor(scan::isFinishing, 3000));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("868120012345678", shadowOf(scan).getResultIntent().getStringExtra(ScanCodeActivity.RETURN_RESULT));
    }
}
