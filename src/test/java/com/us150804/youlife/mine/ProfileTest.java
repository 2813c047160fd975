/*
 * Drives the personal profile screens under Robolectric against the in-process Backend, checking
 * that each edit reaches both the backend's account record and the app's in-memory
 * LoginInfoManager. Every test enters through the Me tab, opens the info screen from rvMineSet and
 * the edit screen from its header row. Requests answer asynchronously, so each check polls with
 * AppRun.waitFor up to a timeout. The avatar and tag tests also compare the backend's request log
 * with its cleartext record: a request found in the log but not in the cleartext went over https.
 */
package com.us150804.youlife.mine;

import android.app.Activity;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginEntity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.view.activity.MeEditInfoActivity;
import com.us150804.youlife.mine_old.GsonTools;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal profile: view it, change sex and avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void editsSexAndAvatar() throws Exception {
        Activity info = MeRun.open(MeRun.meTab(), R.id.rvMineSet);
        // The info screen shows the logged-in account's phone number once its data has loaded.
        MeRun.assertShows(MeRun.screen(info), "13800000001");
        Activity edit = MeRun.open(info, R.id.rlMePersonalInfoHeader);
        assertTrue(edit instanceof MeEditInfoActivity);

        edit.findViewById(R.id.tvMeEditInfoFemale).performClick();
        // Tapping female sends sex 2; the backend record is checked first, then LoginInfoManager,
        // which may take the value only after the answer arrives.
        assertTrue(AppRun.waitFor(() -> MeRun.account().get("sex").getAsInt() == 2, 10000));
        assertTrue(AppRun.waitFor(() -> LoginInfoManager.INSTANCE.getUser_sex() == 2, 5000));

        // A small temporary file that begins with the two JPEG start bytes stands in for the
        // chosen picture.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Storage permission is granted up front so the album path is not stopped by a permission
        // request.
        org.robolectric.Shadows.shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The queued path is what the next photo pick returns, so no real gallery is opened.
        TakePhotoImpl.setNextResult(picture.getPath());
        edit.findViewById(R.id.rlMeEditInfoHeader).performClick();
        // The dialog entry is found by the app's own string resource rather than by hard-coded
        // text.
        MeRun.clickText(MeRun.dialog(), edit.getString(R.string.dialog_album));
        assertTrue(AppRun.waitFor(() -> MeRun.account().has("photowall"), 8000));
        // The first photowall entry is the uploaded picture's id; the backend's pictures table
        // maps it to the file url the avatar must then use.
        String picId = MeRun.account().getAsJsonArray("photowall").get(0).getAsString();
        String url = com.us150804.youlife.server.Backend.start().state.table("pictures").getAsJsonObject(picId).get("fileurl").getAsString();
        assertTrue(AppRun.waitFor(() -> url.equals(LoginInfoManager.INSTANCE.getUser_pic()), 5000));
        // the avatar carries the login token: it goes over https
        com.us150804.youlife.server.Backend backend = com.us150804.youlife.server.Backend.start();
        assertTrue(backend.log.contains("timesres.sample.example /resources/uploadpic"));
        assertFalse(backend.cleartext.toString().contains("timesres.sample.example /resources/uploadpic"));
    }

    @Test
    public void myTagsAreFetchedOverHttps() throws Exception {
        Activity info = MeRun.open(MeRun.meTab(), R.id.rvMineSet);
        Activity edit = MeRun.open(info, R.id.rlMePersonalInfoHeader);
        // Opening the label screen is what sends the tag request checked below.
        MeRun.open(edit, R.id.rlMeEditInfoLabel);
        com.us150804.youlife.server.Backend backend = com.us150804.youlife.server.Backend.start();
        // the tag requests carry the login token: they go over https
        assertTrue(AppRun.waitFor(() -> backend.log.contains("api.app.example /userselftag/getuserselftag"), 8000));
        assertFalse(backend.cleartext.toString().contains("api.app.example /userselftag/getuserselftag"));
    }

    @Test
    public void aChangedSexIsKeptForTheNextStart() throws Exception {
        Activity info = MeRun.open(MeRun.meTab(), R.id.rvMineSet);
        Activity edit = MeRun.open(info, R.id.rlMePersonalInfoHeader);
        edit.findViewById(R.id.tvMeEditInfoFemale).performClick();
        assertTrue(AppRun.waitFor(() -> LoginInfoManager.INSTANCE.getUser_sex() == 2, 10000));
        // what the next start of the app reads back
        LoginEntity stored = GsonTools.toObject(USSPUtil.getString("user_community_url_info"), LoginEntity.class);
        assertEquals(2, stored.getUser_sex());
    }
}
