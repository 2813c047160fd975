package com.us150804.youlife.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.CitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home title opens the community choice: search a community by name and switch to it; choose another city. */
@RunWith(RobolectricTestRunner.class)
public class CommunityCityTest {
    @Before
    public void setUp() throws Exception {
        HomeTabRun.begin();
    }

    @After
    public void tearDown() {
        HomeTabRun.end();
    }

    @Test
    public void searchesAndSwitchesCommunity() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        CommunitySelectActivity select = openCommunities(main);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        ((EditText) select.findViewById(R.id.etCommunitySelectSearch)).setText("阳光");
        AppRun.waitFor(() -> row(list, "阳光花园") != null && row(list, "幸福家园") == null, 3000);
        assertNull(row(list, "幸福家园"));
        row(list, "阳光花园").performClick();
        Intent next = AppRun.nextStarted(select, 8000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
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
        AppRun.waitFor(() -> row(list, "唐山市") != null, 8000);
        row(list, "唐山市").performClick();
        assertEquals(2, shadowOf(cities).getResultCode());
        shadowOf(select).receiveResult(request, 2, shadowOf(cities).getResultIntent());
        assertEquals("唐山市", ((TextView) select.findViewById(R.id.tvCommunitySelectMore)).getText().toString());
        // 唐山市 has no community on the stand-in; the user's certified one stays on top
        RecyclerView communities = select.findViewById(R.id.recyclerView);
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
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.isShown();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
