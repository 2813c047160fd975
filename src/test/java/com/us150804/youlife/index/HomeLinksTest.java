/*
 * Checks that home entries open web pages with the links the backend supplies. A service item and
 * a banner start the web view activity with url and title extras, and a shop item carries its link
 * in a youzanUrl extra. The insurance key, reached through the all-services screen, appends the
 * logged-in user's token to its address. The second test also starts that page and checks that its
 * web view holds the same address.
 */
package com.us150804.youlife.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.AllServiceActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.activity.RenbaoH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Home entries that open web pages by their link: a service, a shop item, a banner, and the insurance key. */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {
    @Test
    public void serviceShopAndBannerOpenTheirLinks() throws Exception {
        MainActivity main = AppRun.startApp();
        RecyclerView service = main.findViewById(R.id.rvService);
        RecyclerView shop = main.findViewById(R.id.rvShop);
        ViewGroup banner = main.findViewById(R.id.bannerAdv);
        // The banner's first child holds the pages, so the wait lasts until it has at least one
        // page and the service and shop lists have items.
        AppRun.waitFor(() -> service.getAdapter().getItemCount() > 0 && shop.getAdapter().getItemCount() > 0
                && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0, 8000);

        service.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = AppRun.nextStarted(main, 3000);
        assertEquals("com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity", web.getComponent().getClassName());
        assertEquals("https://apis.community-app.example/apphtml/wash.html", web.getStringExtra("url"));
        assertEquals("便民洗衣", web.getStringExtra("title"));

        shop.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent youzan = AppRun.nextStarted(main, 3000);
        // The shop link travels in its own extra, and only that extra is checked for this intent.
        assertEquals("https://apis.community-app.example/apphtml/rice.html", youzan.getStringExtra("youzanUrl"));

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent page = AppRun.nextStarted(main, 3000);
        assertEquals("https://apis.community-app.example/apphtml/festival.html", page.getStringExtra("url"));
        assertEquals("社区生活节", page.getStringExtra("title"));
    }

    @Test
    public void insuranceKeyOpensThePageWithTheUsersToken() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        // Position 7, the last key of the quick grid, opens the all-services screen.
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        AllServiceActivity all = (AllServiceActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        // The all-services list nests one grid per group. Group 1's inner RecyclerView is taken,
        // and its item 1 is the insurance key.
        RecyclerView more = ((RecyclerView) all.findViewById(R.id.rvQuickTabAll)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rvQuickTabItem);
        more.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent insurance = AppRun.nextStarted(all, 3000);
        // The token tk-10001 belongs to the logged-in user and is passed as the token query
        // parameter.
        assertEquals("https://www.hebpicc.com/h5/index.html?token=tk-10001", insurance.getStringExtra("url"));
        RenbaoH5Activity page = (RenbaoH5Activity) AppRun.start(insurance);
        // getUrl on the page's web view shows that it loaded the same address it was given.
        assertEquals("https://www.hebpicc.com/h5/index.html?token=tk-10001", ((WebView) page.findViewById(R.id.wv_agreement)).getUrl());
    }
}
