/*
 * Robolectric tests for the app's older web containers, which open article and shop pages. Each
 * test starts the app fresh and captures the Intent the container request produces, then launches
 * it by hand. It takes the system WebView wrapped inside the X5 view and calls the page-facing
 * "ustimes" interface reflectively, the way a page script would. Each call is checked by the
 * screen it starts and that screen's extras, by what the fake backend recorded, or by the title
 * bar's state. Link tests call the WebViewClient directly and check that the token query and the
 * interface go only to https pages on the app's own site. The pageOf and onBridgeThread helpers
 * are shared by the later tests.
 */
package com.us150804.youlife.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.webview.mvp.WebManager;

import org.devio.takephoto.app.TakePhotoImpl;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old web container (news articles): a page shows its pictures full-screen through the app's JS interface. */
@RunWith(RobolectricTestRunner.class)
public class OldWebContainerTest {

    @Test
    public void anArticleShowsItsPicturesFullScreen() throws Exception {
        MainActivity main = AppRun.startApp();
        // toWebViewOld1 only asks for the container; under Robolectric the started Intent is
        // recorded rather than run, so it is read back from main and launched with AppRun.start.
        WebManager.INSTANCE.toWebViewOld1(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Intent intent = AppRun.nextStarted(main, 3000);
        assertEquals(ActWebView.class.getName(), intent.getComponent().getClassName());
        Activity article = AppRun.start(intent);
        // the X5 web view runs its pages in the system web view it wraps
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) article.findViewById(R.id.Detail_wv)).getView();

        // what the page's script does: ustimes.showimage({piclist, currentIndex})
        Object ustimes = shadowOf(page).getJavascriptInterface("ustimes");
        // currentIndex 1 selects the second of the two pictures, so the viewer must receive
        // position 1 together with both URLs in list order.
        JSONObject pictures = new JSONObject().put("currentIndex", 1).put("piclist", new JSONArray()
                .put(new JSONObject().put("picurl", "https://images.example/news/1a.png"))
                .put(new JSONObject().put("picurl", "https://images.example/news/1b.png")));
        Method showimage = ustimes.getClass().getMethod("showimage", String.class);
        // getMethod finds only public methods, but the interface object's class need not be
        // public, and a reflective call through a non-public class can be refused without
        // setAccessible.
        showimage.setAccessible(true);
        // Called on the test thread here, unlike the later tests that use onBridgeThread; the JSON
        // goes as a string, the same form a page script passes.
        showimage.invoke(ustimes, pictures.toString());

        Intent viewer = AppRun.nextStarted(article, 3000);
        assertEquals(PhotoViewerShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The -1 default makes a missing extra fail as a mismatch instead of passing as 0.
        assertEquals(1, viewer.getIntExtra("position", -1));
        // The extra is an ArrayList of plain URL strings, taken from each piclist entry's picurl
        // in order.
        assertEquals(new ArrayList<>(Arrays.asList("https://images.example/news/1a.png", "https://images.example/news/1b.png")),
                viewer.getStringArrayListExtra("imgurl"));
        assertTrue(AppRun.start(viewer) instanceof PhotoViewerShowActivity);
    }

    @Test
    public void anArticleIsForwardedToTheNeighbourCircle() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        String article = "https://apis.community-app.example/news/1.html";
        WebManager.INSTANCE.toWebViewOld1(main, article, "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.Detail_wv)).getView();

        // the page's share button: ustimes.shareFromh5({type 9 = may be forwarded to the circle})
        Object ustimes = shadowOf(page).getJavascriptInterface("ustimes");
        Method shareFromh5 = ustimes.getClass().getMethod("shareFromh5", String.class);
        shareFromh5.setAccessible(true);
        shareFromh5.invoke(ustimes, new JSONObject().put("type", 9).put("url", article).put("title", "社区举办冬至包饺子活动")
                .put("context", "邻居们一起来").put("picurl", "https://images.example/news/1.png").put("id", "n1").toString());
        // getLatestDialog returns the share dialog the call just opened; its
        // Share_LinearLayout_lingqu entry leads to the publish form.
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        share.findViewById(R.id.Share_LinearLayout_lingqu).performClick();

        Intent publish = AppRun.nextStarted(reader, 3000);
        assertEquals(ActWebPublish.class.getName(), publish.getComponent().getClassName());
        Activity form = AppRun.start(publish);
        ((android.widget.EditText) form.findViewById(R.id.txtpub)).setText("这篇新闻推荐给大家看看");
        // tvRight publishes the post; the post reaches the backend asynchronously, so the test
        // polls the posts list for the typed content.
        form.findViewById(R.id.tvRight).performClick();
        assertTrue(AppRun.waitFor(() -> {
            for (com.google.gson.JsonElement e : Backend.start().state.list("posts")) {
                if ("这篇新闻推荐给大家看看".equals(e.getAsJsonObject().get("content").getAsString())) {
                    return true;
                }
            }
            return false;
        }, 8000));
    }

    @Test
    public void aPicturePickedForAPageIsUploadedOverHttps() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        WebManager.INSTANCE.toWebViewOld2(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.Detail_wv)).getView();
        // A small temporary .jpg file becomes the picture the album hands back.
        File photo = File.createTempFile("page", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The storage permission is granted up front so the picker does not stop at a permission
        // request.
        shadowOf(reader.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setNextResult queues this file's path as TakePhotoImpl's next result, so choosing the
        // album completes without a real gallery.
        TakePhotoImpl.setNextResult(photo.getPath());

        // the page's picture button: ustimes.upLoadImg({curcount, total}), then the album
        Object ustimes = shadowOf(page).getJavascriptInterface("ustimes");
        Method upLoadImg = ustimes.getClass().getMethod("upLoadImg", String.class);
        upLoadImg.setAccessible(true);
        upLoadImg.invoke(ustimes, new JSONObject().put("curcount", 0).put("total", 1).toString());
        // The picker dialog's album entry is found by its visible text, the dialog_album string,
        // not by id.
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reader.getString(R.string.dialog_album)).performClick();
        // the upload carries the login token: it goes over https
        Backend backend = Backend.start();
        // backend.log records each request as host and path, and the upload must appear there.
        assertTrue(AppRun.waitFor(() -> backend.log.contains("upload.example /resources/uploadpic"), 8000));
        // cleartext holds what arrived over plain http, so the upload's absence there shows it
        // went over https.
        assertFalse(backend.cleartext.toString().contains("upload.example /resources/uploadpic"));
    }

    @Test
    public void aPagesWeChatPaymentIsHandedToWeChat() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        WebManager.INSTANCE.toWebViewOld1(main, "https://shop.example/order/1.html", "订单");
        Activity shop = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) shop.findViewById(R.id.Detail_wv)).getView();

        Object ustimes = shadowOf(page).getJavascriptInterface("ustimes");
        Method pay = ustimes.getClass().getMethod("jumpToWXPay", String.class);
        pay.setAccessible(true);
        // thirdpay carries the fields of a WeChat PayReq; passback carries the order data
        // alongside them.
        pay.invoke(ustimes, new JSONObject().put("thirdpay", new JSONObject().put("prepayid", "wx201612150001")
                .put("partnerid", "1900000109").put("noncestr", "5K8264ILTKCH16CQ").put("timestamp", "1481788800")
                .put("package", "Sign=WXPay").put("sign", "C380BEC2BFD727A4B6845133519F3AD6"))
                .put("passback", new JSONObject().put("order_id", "o1").put("post_money", "9.90")).toString());

        // getLastRequest returns the PayReq last sent through the WeChat API factory, which is
        // what would have reached WeChat.
        com.tencent.mm.sdk.modelpay.PayReq request = com.tencent.mm.sdk.openapi.WXAPIFactory.getLastRequest();
        // The JSON keys map onto renamed request fields: prepayid becomes prepayId and package
        // becomes packageValue.
        assertEquals("wx201612150001", request.prepayId);
        assertEquals("Sign=WXPay", request.packageValue);
    }

    @Test
    public void aLinkToAnotherSiteGetsNeitherTheTokenNorTheAppsInterface() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        WebManager.INSTANCE.toWebViewOld1(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.Detail_wv)).getView();

        // the user taps a link to another site, there one back to the article's site
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://ads.example/spring.html");
        // The foreign site loads unchanged, with no token appended, and ustimes is withdrawn
        // before it loads.
        assertEquals("https://ads.example/spring.html", shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(page).getJavascriptInterface("ustimes"));
        // Back on the article's site over https, token and softtype are appended and ustimes
        // returns, so interface and token follow each navigation rather than the container.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://apis.community-app.example/news/2.html");
        assertEquals("https://apis.community-app.example/news/2.html?token=tk-10001&softtype=android", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getJavascriptInterface("ustimes"));
    }

    @Test
    public void aLinkToAnotherSiteLoadsWithoutTheAppsInterfaceInTheSecondContainer() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        WebManager.INSTANCE.toWebViewOld2(main, "https://apis.community-app.example/news/1.html", "社区新闻", null);
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.Detail_wv)).getView();

        // The second container's links carry a newtab: prefix, which is stripped before loading,
        // as the loaded URL shows.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "newtab:https://ads.example/spring.html");
        assertEquals("https://ads.example/spring.html", shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(page).getJavascriptInterface("ustimes"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "newtab:https://apis.community-app.example/news/2.html");
        // Back on the app's site the interface returns; the loaded URL is not checked for a token
        // in this test.
        assertNotNull(shadowOf(page).getJavascriptInterface("ustimes"));
    }

    @Test
    public void aLinkToTheSameSiteOverPlainHttpGetsNeitherTheTokenNorTheAppsInterface() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        WebManager.INSTANCE.toWebViewOld1(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.Detail_wv)).getView();

        // Same host but http: the URL loads as given with no token and the interface is withdrawn,
        // so the host alone does not decide.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://apis.community-app.example/news/2.html");
        assertEquals("http://apis.community-app.example/news/2.html", shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(page).getJavascriptInterface("ustimes"));
    }

    @Test
    public void aPageOpenedWithoutSchemeLoadsOverHttpsAndItsPlainHttpLinksGetNoInterfaceInTheSecondContainer() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // Given no scheme, this container prefixes https and appends only token, without the
        // softtype the first container adds.
        WebManager.INSTANCE.toWebViewOld2(main, "apis.community-app.example/news/1.html", "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) reader.findViewById(R.id.Detail_wv)).getView();

        assertEquals("https://apis.community-app.example/news/1.html?token=tk-10001", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://apis.community-app.example/news/2.html");
        assertNull(shadowOf(page).getJavascriptInterface("ustimes"));
    }

    @Test
    public void aPageHidesTheTitleBarFromItsScript() throws Exception {
        MainActivity main = AppRun.startApp();
        WebManager.INSTANCE.toWebViewOld1(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        WebView page = pageOf(reader);

        // ustimes.hideNavigationBarHTML({flag 0 = hide}): the page moves up into the title bar's place
        onBridgeThread(shadowOf(page).getJavascriptInterface("ustimes"), "hideNavigationBarHTML", new JSONObject().put("flag", 0).toString());
        // at receives x and y in window coordinates; a y of 0 means the page now starts at the
        // window's top, where the title bar was.
        int[] at = new int[2];
        assertTrue(AppRun.waitFor(() -> { page.getLocationInWindow(at); return at[1] == 0; }, 1000));
    }

    @Test
    public void theShopPageRenamesItsTitleAndHidesTheBarFromItsScript() throws Exception {
        Activity shop = openShop(AppRun.startApp());
        Object ustimes = shadowOf(pageOf(shop)).getJavascriptInterface("ustimes");
        // The title bar is the fragment in R.id.title; its root view is searched for the title
        // text and checked for visibility.
        View bar = ((FragmentActivity) shop).getSupportFragmentManager().findFragmentById(R.id.title).getView();

        onBridgeThread(ustimes, "updateSafeChinaTitle", new JSONObject().put("title", "平安社区").toString());
        // withText finds the view showing the new title, and a width above 0 means it has been
        // laid out, not merely set.
        assertTrue(AppRun.waitFor(() -> AppRun.withText(bar, "平安社区").getWidth() > 0, 1000));
        // The shop page's interface takes this flag as a plain number rather than a JSON string;
        // onBridgeThread picks the method by name and argument count.
        onBridgeThread(ustimes, "hideNavigationBarHTML", 0);
        assertTrue(AppRun.waitFor(() -> bar.getVisibility() == View.GONE, 1000));
    }

    @Test
    public void theShopPageShowsAGroupsNameWithTheDropDownMark() throws Exception {
        Activity shop = openShop(AppRun.startApp());
        View bar = ((FragmentActivity) shop).getSupportFragmentManager().findFragmentById(R.id.title).getView();

        // ustimes.reportAction({posttype 7 = the title reads the name, with the mark beside it})
        onBridgeThread(shadowOf(pageOf(shop)).getJavascriptInterface("ustimes"), "reportAction",
                new JSONObject().put("posttype", 7).put("map", new JSONObject().put("name", "花园小区业主群")).toString());
        TextView[] title = new TextView[1];
        // The one-element array lets the lambda hand back the TextView it found; polling stops
        // once the name is shown.
        assertTrue(AppRun.waitFor(() -> (title[0] = AppRun.withText(bar, "花园小区业主群")) != null, 1000));
        // The drop-down mark is taken as the second child of the title's parent, next to the title
        // text.
        View mark = ((ViewGroup) title[0].getParent()).getChildAt(1);
        // isShown is true only if the mark and all its ancestors are visible; a width above 0
        // shows it was laid out.
        assertTrue(AppRun.waitFor(() -> mark.isShown() && mark.getWidth() > 0, 1000));
    }

    /** the shop page, opened by an article's shop link: ustimes.gotoShopWebView() */
    private static Activity openShop(MainActivity main) throws Exception {
        WebManager.INSTANCE.toWebViewOld1(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Activity reader = AppRun.start(AppRun.nextStarted(main, 3000));
        // gotoShopWebView takes no arguments, and the shop must open in ActWebView2_2, a different
        // container from the article's.
        onBridgeThread(shadowOf(pageOf(reader)).getJavascriptInterface("ustimes"), "gotoShopWebView");
        Intent shop = AppRun.nextStarted(reader, 3000);
        assertEquals(ActWebView2_2.class.getName(), shop.getComponent().getClassName());
        return AppRun.start(shop);
    }

    private static WebView pageOf(Activity container) {
        // Detail_wv holds the X5 view, and getView yields the system WebView it wraps, whose
        // shadow exposes interfaces, client and loaded URLs.
        return (WebView) ((com.tencent.smtt.sdk.WebView) container.findViewById(R.id.Detail_wv)).getView();
    }

    /** What the web view does with a page script's call: runs the interface's method on its own bridge thread. */
    private static void onBridgeThread(Object ustimes, String name, Object... args) throws Exception {
        Method method = null;
        // Matches on name and argument count only, not on parameter types; if several methods
        // match, the last one getMethods returns is used.
        for (Method m : ustimes.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                method = m;
            }
        }
        method.setAccessible(true);
        Method call = method;
        Throwable[] thrown = new Throwable[1];
        // The call runs on a new thread named JavaBridge, off the main looper, so code that must
        // post UI work back to the main thread is exercised as it is with a real page.
        Thread bridge = new Thread(() -> {
            try {
                call.invoke(ustimes, args);
            } catch (InvocationTargetException e) {
                // The InvocationTargetException is unwrapped so the method's own exception is
                // reported; the array carries it out of the lambda.
                thrown[0] = e.getCause();
            } catch (IllegalAccessException e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        bridge.start();
        // join waits only for the call to return; UI work it posted may still be pending, which is
        // why callers poll with waitFor.
        bridge.join();
        if (thrown[0] != null) {
            // Rethrown on the test thread, since an exception left on the bridge thread would not
            // fail the test.
            throw new AssertionError(name + " threw on the bridge thread", thrown[0]);
        }
    }
}
