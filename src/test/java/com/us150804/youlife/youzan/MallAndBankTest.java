/*
 * Taps two entries of the home service strip, the shop and the bank, and checks that each opens
 * its own screen with the logged-in user's data. The entry is built from the same home data the
 * server serves, so the click follows the app's own routing. Because both screens load their pages
 * asynchronously, the tests poll for the expected cookie or URL.
 */
package com.us150804.youlife.youzan;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.ccb.CCBMainActivity;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.widget.IndexBannerClick;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;
import com.youzan.androidsdk.basic.YouzanBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home service strip's shop (Youzan) and bank entries. */
@RunWith(RobolectricTestRunner.class)
public class MallAndBankTest {

    /** the home service whose link starts with the given text, as the stand-in serves it to the home tab */
    private static IndexServiceList service(String linkStart) {
        // The first service whose link starts with the given text is converted with Gson into the
        // entity the click handler takes; if none matches, the assertion error names the prefix.
        for (com.google.gson.JsonElement e : Backend.start().state.table("home").getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("linkurl").getAsString().startsWith(linkStart)) {
                return new Gson().fromJson(e, IndexServiceList.class);
            }
        }
        throw new AssertionError(linkStart);
    }

    @Test
    public void theShopLogsTheUserInWhenItsPageAsks() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        new IndexBannerClick(main).onServiceItemClick(service("https://h5.youzan.com"));
        Intent intent = AppRun.nextStarted(main, 3000);
        assertEquals(YouZanActivity.class.getName(), intent.getComponent().getClassName());
        Activity shop = AppRun.start(intent);
        YouzanBrowser browser = shop.findViewById(R.id.view);
        assertTrue(shadowOf(browser).getLastLoadedUrl().startsWith("https://h5.youzan.com"));

        // requestAuth(true) plays the shop page asking for login; the user is logged in once the
        // shop cookie for its domain carries user 10001's value.
        browser.requestAuth(true);
        assertTrue(AppRun.waitFor(() -> String.valueOf(CookieManager.getInstance().getCookie("https://h5.youzan.com"))
                .contains("open_cookie_yl=yz-user-10001"), 5000));
    }

    @Test
    public void theBankPageOpensWithTheUsersParameter() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        new IndexBannerClick(main).onServiceItemClick(service("CCB://"));
        Intent intent = AppRun.nextStarted(main, 3000);
        assertEquals(CCBMainActivity.class.getName(), intent.getComponent().getClassName());
        Activity bank = AppRun.start(intent);
        WebView[] page = new WebView[1];
        // The bank screen adds its WebView as the first content child at some later point, so this
        // polls up to 5 s until the view is there and has loaded a URL.
        assertTrue(AppRun.waitFor(() -> {
            android.view.View v = ((android.view.ViewGroup) bank.findViewById(android.R.id.content)).getChildAt(0);
            page[0] = v instanceof WebView ? (WebView) v : null;
            return page[0] != null && shadowOf(page[0]).getLastLoadedUrl() != null;
        }, 5000));
        // The whole URL is compared, so the bank link must turn into exactly this page with the
        // user's id 10001 as its only parameter.
        assertEquals("https://companybank.ccb.example/life/index.html?ccbParam=10001", shadowOf(page[0]).getLastLoadedUrl());
    }
}
