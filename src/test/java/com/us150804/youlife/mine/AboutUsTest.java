/*
 * Opens the About screen from the Me tab and runs its update check against the backend's
 * appversion table. By default the server offers a newer version and an update dialog appears.
 * Once the served version is lowered to the installed one, the check answers with a toast instead.
 */
package com.us150804.youlife.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About us and the check for a newer version. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    @Test
    public void checkForUpdateOffersTheServersNewerVersion() throws Exception {
        Activity about = MeRun.open(MeRun.meTab(), R.id.tvAbout);
        assertTrue(MeRun.texts(MeRun.screen(about)).contains("版本号：1.0"));
        MeRun.clickText(MeRun.screen(about), "检查更新");
        // The dialog appears only after the server replies, so the test polls for up to five
        // seconds until the latest dialog holds the version field.
        assertTrue(AppRun.waitFor(() -> MeRun.dialog() != null && MeRun.dialog().findViewById(R.id.updateVer) != null, 5000));
        View dialog = MeRun.dialog();
        assertEquals("3.0.0", ((TextView) dialog.findViewById(R.id.updateVer)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.noUpdate).getVisibility());
    }

    @Test
    public void noNewerVersionSaysSo() throws Exception {
        Activity about = MeRun.open(MeRun.meTab(), R.id.tvAbout);
        // Setting the served version equal to the installed 1.0 makes the check find nothing
        // newer.
        Backend.start().state.table("appversion").addProperty("version", "1.0");
        MeRun.clickText(MeRun.screen(about), "检查更新");
        assertTrue(AppRun.waitFor(() -> "当前已是最新版本".equals(AppRun.toast()), 5000));
    }
}
