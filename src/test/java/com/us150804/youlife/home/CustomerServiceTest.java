/*
 * Opens the home page's customer-service list as a logged-in user and checks it against the
 * backend's propertyPhones data. The first test expects two entries, checks the second entry's
 * name and number, and checks that tapping it starts an ACTION_DIAL intent with a tel: URI of that
 * number. The second test replaces the phones with an empty array before opening the list, then
 * expects the empty-page text and no rows.
 */
package com.us150804.youlife.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.home.mvp.view.activity.CustomerServiceActivity;
import com.us150804.youlife.index.HomeTabRun;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page's "客服" button: the property office's phones of the user's community, one tap dials. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Test
    public void listsTheCommunitysPhonesAndDialsOne() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        main.findViewById(R.id.llCustomerService).performClick();
        CustomerServiceActivity phones = (CustomerServiceActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView list = phones.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits up to 8 s for both rows before reading
        // position 1.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2, 8000);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("停车场岗亭", ((TextView) second.itemView.findViewById(R.id.tvCustomerServiceItemName)).getText().toString());
        assertEquals("027-88880002", ((TextView) second.itemView.findViewById(R.id.tvCustomerServiceItemPhone)).getText().toString());
        second.itemView.performClick();
        Intent dial = AppRun.nextStarted(phones, 3000);
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-88880002", dial.getData().toString());
    }

    @Test
    public void aCommunityWithoutPhonesShowsTheEmptyPage() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        // The empty array replaces the backend's phone data before the button is clicked, so the
        // screen's first load already sees no phones.
        Backend.start().state.data.add("propertyPhones", new JsonArray());
        main.findViewById(R.id.llCustomerService).performClick();
        CustomerServiceActivity phones = (CustomerServiceActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        View root = phones.getWindow().getDecorView();
        // The result of waitFor is ignored here; the assert on the next line is what fails the
        // test.
        AppRun.waitFor(() -> MeRun.withText(root, "本社区没有相关联的物业") != null, 8000);
        assertTrue(MeRun.withText(root, "本社区没有相关联的物业") != null);
        assertEquals(0, ((RecyclerView) phones.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
