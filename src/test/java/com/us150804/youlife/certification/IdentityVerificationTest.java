/*
 * Walks through real-name verification screen by screen under Robolectric and checks the backend's
 * state after each submission. The first test goes from the Me tab to the status page, which hands
 * on to the card screen. scan() feeds that screen two OCR results and pictures through the card
 * reader's result path. The face photo is then saved in CertifictManager under the key the
 * confirmation screen reads, and that screen is opened by its ARouter path. The other two tests
 * seed state and open the face or AR confirmation screen directly, then poll the application's
 * started activities for the matching status screen.
 */
package com.us150804.youlife.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.JsonObject;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.view.activity.ARCertifictStateActivity;
import com.us150804.youlife.certification.mvp.view.activity.CertifictCardActivity;
import com.us150804.youlife.certification.mvp.view.activity.CertifictStateActivity;
import com.us150804.youlife.certification.mvp.view.activity.DetectedActivity;
import com.us150804.youlife.certification.mvp.view.activity.FaceDetectionActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import kernal.idcard.android.ResultMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification: the ID card read by OCR, a face photo, submission, and the status page. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {

    /**
     * Writes a blank 40×30 bitmap as a JPEG named name + ".jpg" into the app's cache dir and
     * returns its absolute path. Calling it again with the same name overwrites that file.
     */
    private static String photo(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        ImageUtils.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), f, Bitmap.CompressFormat.JPEG);
        return f.getAbsolutePath();
    }

    /**
     * Builds an OCR result whose side goes to ReturnRecogIDCard and fields to GetRecogResult. The
     * tests pass side 2 for the front, with the name at index 1 and the ID number at index 6. They
     * pass 3 for the back, with the two validity dates at indices 3 and 4; index 0 is empty both
     * times.
     */
    private static ResultMessage side(int side, String... fields) {
        ResultMessage m = new ResultMessage();
        m.ReturnRecogIDCard = side;
        m.GetRecogResult = fields;
        return m;
    }

    /** the card reader the screen starts: it returns what the OCR read */
    private static void scan(Activity card, int button, ResultMessage read, String picture) throws Exception {
        // The result is queued before the click so that the next reader started hands it back.
        CardsCameraActivity.setNextResult(read, picture);
        card.findViewById(button).performClick();
        // The click only records a start-for-result on the card's shadow, so the reader is started
        // by hand. Its result code and intent are then passed back to the card through
        // receiveResult.
        Intent request = shadowOf(card).getNextStartedActivityForResult().intent;
        Activity reader = AppRun.start(request);
        shadowOf(card).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }

    @Test
    public void anIdCardAndAFacePhotoVerifyTheUserAndTheStatusShowsIt() throws Exception {
        MainActivity main = MeRun.meTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Me tab -> profile -> 实名认证: the status page, which goes on to the ID card step while the server holds no ID
        Activity profile = MeRun.open(main, R.id.rvMineSet);
        Activity none = MeRun.open(profile, R.id.rlMePersonalInfoVerified);
        assertTrue(none instanceof CertifictStateActivity);
        // The status page moves on by itself while the server holds no ID record, so the next
        // intent it starts, waited for up to 5 seconds, should be the card screen's.
        Activity card = AppRun.start(AppRun.nextStarted(none, 5000));
        assertTrue(card instanceof CertifictCardActivity);

        // The front scan fills the name and number fields read just below; the back scan supplies
        // the dates the status page later shows as its validity line.
        scan(card, R.id.llPositive, side(2, "", "张三", "男", "汉", "1990-01-01", "河北省石家庄市长安区", "130102199001011234"), photo("front"));
        scan(card, R.id.llInPosition, side(3, "", "石家庄市公安局长安分局", "", "2016-01-01", "2036-01-01"), photo("back"));
        assertEquals("张三", ((TextView) card.findViewById(R.id.etName)).getText().toString());
        assertEquals("130102199001011234", ((TextView) card.findViewById(R.id.etIdNum)).getText().toString());

        card.findViewById(R.id.tvNext).performClick();
        Intent face = AppRun.nextStarted(card, 3000);
        // The face screen is only checked by class and is never started; the two steps below do
        // its part by saving a photo and opening the confirmation route.
        assertEquals(FaceDetectionActivity.class.getName(), face.getComponent().getClassName());
        // the face camera's photo, kept where the face screen keeps it before it opens the confirmation screen
        CertifictManager.INSTANCE.savePic("certifict_face_pic", photo("face"));
        ARouter.getInstance().build("/certification/detectedacitvity").navigation(main);
        Intent confirm = AppRun.nextStarted(main, 3000);
        assertEquals(DetectedActivity.class.getName(), confirm.getComponent().getClassName());
        Activity detected = AppRun.start(confirm);

        detected.findViewById(R.id.tvSubmit).performClick();
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent it returns, so other starts are skipped until the status screen's
        // arrives or 8 seconds pass.
        Intent[] state = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (state[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && CertifictStateActivity.class.getName().equals(state[0].getComponent().getClassName()), 8000));
        assertEquals("张三", Backend.start().state.table("realNames").getAsJsonObject("10001").get("name").getAsString());

        Activity status = AppRun.start(state[0]);
        TextView name = status.findViewById(R.id.tvName);
        // The name loads after the status screen starts, so it is polled; the state and validity
        // are read once that has passed, and the validity joins the back scan's two dates with 至.
        assertTrue(AppRun.waitFor(() -> name.getText().toString().contains("张三"), 5000));
        assertEquals("已完成人脸实名认证", AppRun.text(status, R.id.tvState));
        assertEquals("有效期：2016-01-01至2036-01-01", AppRun.text(status, R.id.tvValidity));
    }

    @Test
    public void aNewFacePhotoAloneReplacesTheFaceOnRecord() throws Exception {
        // Starts logged in without the Me-tab route. The seeded record has state 1 and an old img3
        // address, and clearAllPic runs before savePic so the new face is the only picture saved.
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // verified earlier by ID card; the app holds no ID details now
        JsonObject earlier = new JsonObject();
        earlier.addProperty("name", "张三");
        earlier.addProperty("idNo", "130102199001011234");
        earlier.addProperty("img3", "https://res.app.example/upload/1/oldface.jpg");
        earlier.addProperty("state", 1);
        Backend.start().state.table("realNames").add("10001", earlier);
        CertifictManager.INSTANCE.clearAllPic();
        // the face camera's photo, kept where the face screen keeps it before it opens the confirmation screen
        CertifictManager.INSTANCE.savePic("certifict_face_pic", photo("newface"));
        ARouter.getInstance().build("/certification/detectedacitvity").navigation(main);
        Activity detected = AppRun.start(AppRun.nextStarted(main, 3000));

        detected.findViewById(R.id.tvSubmit).performClick();
        Intent[] state = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (state[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && CertifictStateActivity.class.getName().equals(state[0].getComponent().getClassName()), 8000));
        // Passes only when img3 holds a new upload address rather than the seeded one, so the face
        // is replaced even though the app holds no ID details.
        String face = Backend.start().state.table("realNames").getAsJsonObject("10001").get("img3").getAsString();
        assertTrue(face, face.startsWith("https://res.app.example/upload/") && !face.endsWith("oldface.jpg"));
    }

    @Test
    public void aFacePhotoBecomesTheFaceDoorKey() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // the AR face camera's photo, kept where that screen keeps it before it opens the confirmation screen
        CertifictManager.INSTANCE.savePic("certifict_face_ar_pic", photo("arface"));
        ARouter.getInstance().build("/certification/ardetected").navigation(main);
        Activity detected = AppRun.start(AppRun.nextStarted(main, 3000));

        detected.findViewById(R.id.tvSubmit).performClick();
        Intent[] state = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (state[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && ARCertifictStateActivity.class.getName().equals(state[0].getComponent().getClassName()), 8000));
        // The AR status screen must get type 0; -1 is the default so a missing extra fails. The
        // user found by token tk-10001 must then carry an arphoto field.
        assertEquals(0, state[0].getIntExtra("type", -1));
        assertTrue(Backend.start().state.userByToken("tk-10001").has("arphoto"));
    }
}
