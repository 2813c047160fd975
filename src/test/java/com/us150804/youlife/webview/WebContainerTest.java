/*
 * Drives H5 pages in the app's web container through its JS bridge and checks what native code
 * sends back, what it records and which screens it opens. Each test starts the app, logs in, opens
 * a page through WebManager and starts the activity from the intent that call produced.
 * Robolectric loads no real page, so a test reports the page finished itself and then plays the
 * page's side of the bridge with pageCalls. The native reply is read back as the last evaluated
 * JavaScript and matched by the callback id cb_1.
 */
package com.us150804.youlife.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.TextView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ImageUtils;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.webview.mvp.WebManager;
import com.us150804.youlife.webview.mvp.model.entity.WebUserInfoEntity;
import com.us150804.youlife.webview.mvp.model.entity.WebUserInfoManager;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationFaceActivity;
import com.us150804.youlife.webview.mvp.view.activity.CZBWebViewActivity;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.devio.takephoto.app.TakePhotoImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import kernal.idcard.android.ResultMessage;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 pages in the app's web container: the page asks native code for the user through the JS bridge; the fuel page. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /** What a page's bridge script does: queue a message for a native handler and hand the queue over by URL. */
    private static void pageCalls(WebView webView, String handler, JSONObject data) throws Exception {
        // The data field is itself a JSON string inside the message, and callbackId cb_1 is the id
        // that native code names in its reply, so tests look for it in the evaluated JavaScript.
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data.toString()).put("callbackId", "cb_1");
        String queue = new JSONArray().put(message).toString();
        // The queue goes inside a URL, for example a one-message array URL-encoded after the
        // fetch-queue prefix, and is handed to the container's WebViewClient as if the page had
        // navigated there; that is how the bridge takes a page's messages.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    @Test
    public void aPageGetsTheLoggedInUsersTokenThroughTheBridge() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String page = "https://apis.community-app.example/apphtml/festival.html";
        WebManager.INSTANCE.toWebView(new JSONObject(), page, "社区生活节");
        Activity web = AppRun.start(AppRun.nextStarted(main, 3000));
        assertTrue(web instanceof USWebViewActivity);

        WebView webView = web.findViewById(R.id.webView);
        // The page URL is loaded with the logged-in user's token added as the first query
        // parameter, so the prefix check also fixes that the token comes first.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(page + "?token=tk-10001"));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Nothing marks the page as finished here, so the test does it before the bridge call, as
        // a real WebView would after loading.
        client.onPageFinished(webView, page);
        pageCalls(webView, "nativeListener", new JSONObject().put("action", "jsNGetToken")
                .put("parameter", new JSONObject().put("business", "社区生活节").put("hiddenAuthAlert", true)));
        // The condition is never true, so this only lets up to 200 ms pass for the bridge to
        // answer before the reply is read.
        AppRun.waitFor(() -> false, 200);

        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_1") && answer.contains("tk-10001"));
    }

    @Test
    public void aPageOnAnotherSiteTheAppsPageLedToCannotUseTheBridge() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String page = "https://apis.community-app.example/apphtml/festival.html";
        WebManager.INSTANCE.toWebView(new JSONObject(), page, "社区生活节");
        Activity web = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView webView = web.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, page);
        pageCalls(webView, "nativeListener", new JSONObject().put("action", "jsNGetToken")
                .put("parameter", new JSONObject().put("business", "社区生活节").put("hiddenAuthAlert", true)));
        // The first page is authorised under its own site before the user leaves it.
        AppRun.waitFor(() -> false, 200);

        // the user follows a link to another site, whose page asks for the token
        String other = "https://ads.example/spring.html";
        webView.loadUrl(other);
        client.onPageFinished(webView, other);
        pageCalls(webView, "nativeListener", new JSONObject().put("action", "jsNGetToken")
                .put("parameter", new JSONObject().put("business", "春节")));
        AppRun.waitFor(() -> false, 200);

        // String.valueOf keeps the assertion working when nothing was evaluated, because a null
        // reply becomes the text null.
        String answer = String.valueOf(shadowOf(webView).getLastEvaluatedJavascript());
        // Only the token's absence is checked; the reply may be anything else, or nothing at all.
        assertFalse(answer, answer.contains("tk-10001"));
    }

    @Test
    public void aPageAuthorisedBeforeTheAppRestartsStaysAuthorised() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String[] pages = {"https://apis.community-app.example/apphtml/festival.html", "https://shop.service.example/apphtml/mall.html"};
        // Each pass authorises one site through the bridge and then starts the app again, so the
        // second site is handled in a fresh start and the first site's record must still be there.
        for (String page : pages) {
            WebManager.INSTANCE.toWebView(new JSONObject(), page, "社区生活节");
            WebView webView = AppRun.start(AppRun.nextStarted(main, 3000)).findViewById(R.id.webView);
            shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
            pageCalls(webView, "nativeListener", new JSONObject().put("action", "jsNGetToken")
                    .put("parameter", new JSONObject().put("business", "社区生活节").put("hiddenAuthAlert", true)));
            AppRun.waitFor(() -> false, 200);
            // the app is started again
            main = AppRun.startApp();
        }

        java.util.List<String> domains = new java.util.ArrayList<>();
        for (WebUserInfoEntity.WebUserInfo info : WebUserInfoManager.INSTANCE.getWebUserInfoEntity().getList()) {
            domains.add(info.getDomain());
        }
        // Both domains must be listed, in the order they were authorised, with no duplicates and
        // no extra entries.
        assertEquals(java.util.Arrays.asList("apis.community-app.example", "shop.service.example"), domains);
    }

    @Test
    public void aPageOpenedWithoutTokenGetsNoToken() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String page = "https://ads.example/spring.html";
        WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge(page, "春节");
        Activity web = AppRun.start(AppRun.nextStarted(main, 3000));
        String loaded = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // Opening a page without a token makes softtype=android the first query parameter where
        // the token would otherwise be.
        assertTrue(loaded, loaded.startsWith(page + "?softtype=android"));
    }

    @Test
    public void theFuelPageOpensWithThePlatformsSecretCode() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // The platform fields in this URL are passed as they stand, and the fuel screen must add
        // the secret code to them itself.
        WebManager.INSTANCE.toWebViewCZB("https://open.czb365.example/redirection/todo/?platformType=YOUR_PLATFORM&platformCode=13800000001", "车主加油");
        Intent intent = AppRun.nextStarted(main, 3000);
        assertEquals(CZBWebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity fuel = AppRun.start(intent);
        WebView[] webView = new WebView[1];
        // The fuel WebView appears as the content view's first child only after some delay, so
        // this polls up to 5 s for both the view and a loaded URL; the array lets the lambda hand
        // the found view out of the loop.
        assertTrue(AppRun.waitFor(() -> (webView[0] = findWebView(fuel)) != null
                && shadowOf(webView[0]).getLastLoadedUrl() != null, 5000));
        assertTrue(shadowOf(webView[0]).getLastLoadedUrl(), shadowOf(webView[0]).getLastLoadedUrl().contains("&secretCode="));
    }

    private static WebView findWebView(Activity activity) {
        // Only the first child of the content frame is looked at; null means the page view has not
        // been set yet.
        android.view.View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof WebView ? (WebView) content : null;
    }

    @Test
    public void aPageGetsAPhotoTheUserPicks() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String page = "https://apis.community-app.example/apphtml/repair.html";
        WebManager.INSTANCE.toWebView(new JSONObject(), page, "报修");
        Activity web = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView webView = web.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);

        File photo = new File(web.getCacheDir(), "door.jpg");
        // A small 60×40 JPEG in the cache dir serves as the picked photo, and setNextResult makes
        // the next pick return its path.
        ImageUtils.save(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.JPEG);
        TakePhotoImpl.setNextResult(photo.getAbsolutePath());
        // The storage permissions are granted up front so the pick can go ahead without a
        // permission prompt.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pageCalls(webView, "nativeListener", new JSONObject().put("action", "jsNGetPhoto"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's album entry is found by its string resource; if it is missing, the assertion
        // message names the dialog class that was shown.
        assertTrue(sheet.getClass().getName(), click(sheet.getWindow().getDecorView(), web.getString(R.string.dialog_album)));

        // The reply comes back asynchronously, so this polls up to 5 s for cb_1 before checking
        // that the answer names a .jpg file.
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("cb_1"), 5000));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains(".jpg"));
    }

    @Test
    public void sharingAPageToWeChatIsReportedToTheServer() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String page = "https://apis.community-app.example/apphtml/festival.html";
        JSONObject share = new JSONObject().put("shareUrl", page).put("shareContext", "一起来过节").put("shareTitle", "社区生活节")
                .put("imgUrl", "https://images.example/banner/festival.png").put("shareType", "3");
        WebManager.INSTANCE.toWebView(share, page, "社区生活节");
        USWebViewActivity web = (USWebViewActivity) AppRun.start(AppRun.nextStarted(main, 3000));

        // share() opens the share dialog, and the click on its weixin entry stands for the user
        // choosing that target; the page's shareType of 3 is what the activity was opened with.
        web.share();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Share_LinearLayout_weixin).performClick();
        // the share SDK reports success, and the app reports the share (WeChat friend = "1") to the server
        assertTrue(AppRun.waitFor(() -> Backend.start().state.list("shares").size() == 1, 8000));
        JsonObject reported = Backend.start().state.list("shares").get(0).getAsJsonObject();
        assertEquals(page, reported.get("gotourl").getAsString());
        assertEquals("1", reported.get("totype").getAsString());
    }

    @Test
    public void aPageStartsTheIdentityCheckWhoseCardPhotosAreUploaded() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // Camera and storage are granted before the check screen starts, since the card reader
        // opens from it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String page = "https://apis.community-app.example/apphtml/realname.html";
        WebManager.INSTANCE.toWebView(new JSONObject(), page, "实名认证");
        Activity web = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView webView = web.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        pageCalls(webView, "nativeListener", new JSONObject().put("action", "jsNRealNameAuth"));
        Activity check = AppRun.start(AppRun.nextStarted(web, 3000));

        File front = new File(web.getCacheDir(), "front.jpg");
        File back = new File(web.getCacheDir(), "back.jpg");
        ImageUtils.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), front, Bitmap.CompressFormat.JPEG);
        ImageUtils.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), back, Bitmap.CompressFormat.JPEG);
        // OCR fields go by position: on the front, index 1 is the name and index 6 is the ID
        // number, which the screen copies into its ID field.
        scanCard(check, R.id.llPositive, new String[]{"", "张三", "男", "汉", "1990-01-01", "河北省石家庄市", "130102199001011234"}, front);
        TextView idNumber = check.findViewById(R.id.etIDNumber);
        assertTrue(AppRun.waitFor(() -> "130102199001011234".equals(idNumber.getText().toString()), 5000));
        // The back card carries the issuing office and the validity dates at indexes 1, 3 and 4.
        scanCard(check, R.id.llInPosition, new String[]{"", "石家庄市公安局", "", "2016.01.01", "2036.01.01", "", ""}, back);
        // This pause lets both card photos finish uploading before Next is pressed, so the face
        // screen gets their URLs.
        AppRun.waitFor(() -> false, 1500);

        check.findViewById(R.id.tvNext).performClick();
        Intent face = AppRun.nextStarted(check, 3000);
        assertEquals(CertificationFaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("张三", face.getStringExtra("realName"));
        // The front and back extras must be uploaded http URLs, not the local file paths.
        assertTrue(face.getStringExtra("idFrontUrl").startsWith("http"));
        assertTrue(face.getStringExtra("idBackUrl").startsWith("http"));
    }

    /** the ID card reader the screen starts returns what its OCR read */
    private static void scanCard(Activity screen, int button, String[] fields, File picture) throws Exception {
        ResultMessage read = new ResultMessage();
        // The reader's result must be set before the click, because the reader started by the
        // click returns whatever was set last.
        read.GetRecogResult = fields;
        CardsCameraActivity.setNextResult(read, picture.getAbsolutePath());
        screen.findViewById(button).performClick();
        // The reader is started by hand from the screen's recorded request, and its result code
        // and intent are fed back to the screen as if the reader had finished.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity reader = AppRun.start(request);
        shadowOf(screen).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }

    /** taps the view showing the text */
    private static boolean click(android.view.View v, String text) {
        TextView found = AppRun.withText(v, text);
        if (found != null) {
            found.performClick();
        }
        // The result is false when no view shows the text, so the caller's assertion fails instead
        // of a click silently doing nothing.
        return found != null;
    }
}
