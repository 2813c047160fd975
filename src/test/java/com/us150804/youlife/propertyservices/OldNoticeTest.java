/*
 * Checks the notice list opened by the Home notice key. It waits for two notices and reads the
 * first one's title. Tapping that notice must open its page and mark it read for the logged-in
 * user on the server.
 */
package com.us150804.youlife.propertyservices;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.propertypay.PropertyRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old community notices screen the Home 'notice' key opens: list, read one, open a read one's page. */
@RunWith(RobolectricTestRunner.class)
public class OldNoticeTest {

    /**
     * Unwraps a header-wrapped adapter so counts and views cover only the notice rows; a plain
     * adapter is returned as is.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void noticesListMarkReadAndOpen() throws Exception {
        Backend backend = Backend.start();
        Intent intent = PropertyRun.tapQuickKey("notice", "0100010000");
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = AppRun.start(intent);
        ListView list = screen.findViewById(R.id.Message_List);
        // rows is called again on each poll because the list's adapter can be set or wrapped after
        // the screen starts.
        assertTrue(AppRun.waitFor(() -> rows(list) != null && rows(list).getCount() == 2, 8000));
        // Builds row 0's view from the adapter so the test can read its title and click its inner
        // container.
        View first = rows(list).getView(0, null, list);
        assertEquals("12月16日小区停水通知", ((TextView) first.findViewById(R.id.Message_Item_Txt_Title)).getText().toString());

        // an unread notice: the tap marks it read on the server, then its page opens
        first.findViewById(R.id.Message_Item_LL_All).performClick();
        Intent page = AppRun.nextStarted(screen, 8000);
        // The page URL passed as an extra must point at this notice's page.
        assertEquals("https://api.community.example/apphtml/notice701.html", page.getStringExtra("url"));
        JsonElement readers = backend.state.list("propertyNotices").get(0).getAsJsonObject().get("readers");
        // The notice's readers array must now hold the seeded user's id, which is looked up by the
        // token that user logs in with.
        assertTrue(readers.toString(), readers.getAsJsonArray().contains(backend.state.userByToken("tk-10001").get("userid")));
    }
}
