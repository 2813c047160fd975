/*
 * Covers the community choice opened from the home title. openCommunities waits for the chooser's
 * five adapter items before returning, and row finds the attached list child that shows a given
 * text. The first test searches by name: a name with no match hides the list, a partial name
 * filters it, and picking a result records the community id on the backend user and restarts
 * MainActivity under the new title. The second test picks another city on the city screen and
 * hands its result back to the chooser by hand. It then expects only the user's certified
 * community to remain.
 */
package com.us150804.youlife.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.CitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home title opens the community choice: search a community by name (a name with no match empties the list) and switch to it; choose another city. */
@RunWith(RobolectricTestRunner.class)
public class CommunityCityTest {
    @Test
    public void searchesAndSwitchesCommunity() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        CommunitySelectActivity select = openCommunities(main);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        ((EditText) select.findViewById(R.id.etCommunitySelectSearch)).setText("没有的小区");
        // A name with no match hides the list rather than leaving it shown with no rows.
        assertTrue(AppRun.waitFor(() -> !list.isShown(), 3000));
        ((EditText) select.findViewById(R.id.etCommunitySelectSearch)).setText("阳光");
        // The wait's own result is not asserted; the asserts after it report which condition
        // failed.
        AppRun.waitFor(() -> list.isShown() && row(list, "阳光花园") != null && row(list, "幸福家园") == null, 3000);
        assertTrue(list.isShown());
        assertNull(row(list, "幸福家园"));
        row(list, "阳光花园").performClick();
        Intent next = AppRun.nextStarted(select, 8000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The switch is stored on the server: the user with token tk-10001 now has community id
        // "2".
        assertEquals("2", Backend.start().state.userByToken("tk-10001").get("communityid").getAsString());
        MainActivity switched = (MainActivity) AppRun.start(next);
        assertEquals("阳光花园", ((TextView) switched.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void choosesAnotherCity() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        CommunitySelectActivity select = openCommunities(main);
        select.findViewById(R.id.llCommunitySelectMore).performClick();
        Intent request = AppRun.nextStarted(select, 3000);
        CitySelectActivity cities = (CitySelectActivity) AppRun.start(request);
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        // the first city listed other than the user's own
        View[] other = new View[1];
        String[] name = new String[1];
        AppRun.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView city = list.getChildAt(i).findViewById(R.id.tvCitySelectName);
                // Skips rows that are hidden, have an empty name, or show the user's own city.
                if (city.isShown() && city.length() > 0 && !"石家庄市".contentEquals(city.getText())) {
                    other[0] = list.getChildAt(i);
                    name[0] = city.getText().toString();
                    return true;
                }
            }
            return false;
        }, 8000);
        other[0].performClick();
        // The city screen finishes with result code 2. The test hands that code and the result
        // intent to the chooser with receiveResult, since the two activities were started
        // separately.
        assertEquals(2, shadowOf(cities).getResultCode());
        shadowOf(select).receiveResult(request, 2, shadowOf(cities).getResultIntent());
        assertEquals(name[0], ((TextView) select.findViewById(R.id.tvCommunitySelectMore)).getText().toString());
        // that city has no community on the stand-in; the user's certified one stays on top
        RecyclerView communities = select.findViewById(R.id.recyclerView);
        // The chosen city has no communities in the backend data, so the list drops to the single
        // certified-community item.
        AppRun.waitFor(() -> communities.getAdapter().getItemCount() == 1, 8000);
        assertEquals(1, communities.getAdapter().getItemCount());
        assertNotNull(row(communities, "幸福家园"));
    }

    /** the home page's title opens the choice, which lists the communities of the user's city */
    private static CommunitySelectActivity openCommunities(MainActivity main) throws Exception {
        main.findViewById(R.id.llCommunity).performClick();
        CommunitySelectActivity select = (CommunitySelectActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // the headers (certified, experience), then X: 幸福家园, Y: 阳光花园
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 5, 8000);
        assertEquals(5, list.getAdapter().getItemCount());
        return select;
    }

    /** the list row showing this text, or null */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so rows scrolled off screen are not found. It
        // returns the whole row, not the matching text view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MeRun.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
