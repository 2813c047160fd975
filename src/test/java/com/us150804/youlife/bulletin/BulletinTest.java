package com.us150804.youlife.bulletin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity;
import com.us150804.youlife.propertypay.PropertyRun;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.views.ActWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Community announcements: Home 'newnotice' key -> list of the community's announcements -> the page of one. */
@RunWith(RobolectricTestRunner.class)
public class BulletinTest {

    @Test
    public void announcementsListAndOpenedOneReadsAsRead() throws Exception {
        Intent intent = PropertyRun.tapQuickKey("newnotice", "0100010000");
        assertEquals(BulletinMainActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = AppRun.start(intent);
        // the screen's title shows in its action bar
        ActionBar bar = ((AppCompatActivity) list).getSupportActionBar();
        assertTrue(bar != null && bar.isShowing());
        assertEquals("社区公告", bar.getTitle().toString());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // only the user's community's two, newest first
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2
                && rv.findViewHolderForAdapterPosition(0) != null, 8000));
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBulletinMainTitle);
        assertEquals("12月16日小区停水通知", title.getText().toString());
        assertEquals("未读", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBulletinMainState)).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = AppRun.nextStarted(list, 3000);
        assertEquals(ActWebView.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.contains("noticeCode=N2026121401") && url.contains("token=tk-10001"));
        // the web view loads the page (the stand-in serves it); back on the list, a refresh shows it read
        try (InputStream in = new URL(url).openStream()) {
            while (in.read() >= 0) {
                // the page
            }
        }
        // the page's address carries the user's token: it is not fetched over plain http
        assertTrue(Backend.start().log.toString().contains("api.noticeboard.example /apphtml2/gonggaoxiangqing.html"));
        assertFalse(Backend.start().cleartext.toString().contains("/apphtml2/gonggaoxiangqing.html"));
        ((BulletinMainActivity) list).onRefresh();
        assertTrue(AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && "已读".equals(((TextView) rv
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBulletinMainState)).getText().toString()), 8000));
    }
}
