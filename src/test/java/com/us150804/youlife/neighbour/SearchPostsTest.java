/*
 * Tests neighbour post search. openSearch goes from the main screen's neighbour tab to the title
 * bar's right button and starts the search activity. Each test then types a keyword and fires the
 * keyboard search action on the field. rows counts the data rows of a ListView and is shared with
 * the other neighbour tests. A single hit is checked by the content of its item map. The paging
 * test adds 25 matching posts to the backend's post list before opening search, then calls
 * loadMore directly.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.newNeighbor.NeighSearchActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching neighbour posts from the neighbour tab's title: by a word of the post. */
@RunWith(RobolectricTestRunner.class)
public class SearchPostsTest {

    /**
     * Counts data rows only, because a ListView with headers or footers includes them in its
     * adapter count. For example, 22 items with one header and one footer give 20. With no adapter
     * yet it returns 0, so waits can start before the list is filled.
     */
    public static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static Activity openSearch(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_neighber).performClick();
        // The neighbour fragment must exist before it is looked up, because the get() on the
        // stream below throws if none is found.
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NeighberFragment).findFirst().get();
        Fragment title = tab.getChildFragmentManager().findFragmentById(R.id.title);
        // Takes the title fragment's view to be a ViewGroup whose first child is the bar. The
        // bar's third child, at index 2, is the one clicked next.
        ViewGroup bar = (ViewGroup) ((ViewGroup) title.getView()).getChildAt(0);
        bar.getChildAt(2).performClick();   // the title's right button
        Intent open = AppRun.nextStarted(main, 3000);
        assertEquals(NeighSearchActivity.class.getName(), open.getComponent().getClassName());
        return AppRun.start(open);
    }

    @Test
    public void findsPostsByAWord() throws Exception {
        Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        Activity search = openSearch(main);

        EditText key = search.findViewById(R.id.clearEditText);
        key.setText("自行车");
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // would, without tapping any button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.search_result);
        assertTrue(pass(() -> rows(results) == 1, 5000));
        // The first data item sits after any headers, hence the index getHeaderViewsCount. Items
        // are maps read by key.
        Map<?, ?> found = (Map<?, ?>) results.getAdapter().getItem(results.getHeaderViewsCount());
        assertEquals("阳光花园二手自行车出售", found.get("content"));
    }

    @Test
    public void loadsTheSecondPageOfResults() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // 25 posts on old books: a full first page of 20 and 5 on page 2
        JsonObject post = PublishPostTest.postWith(backend, "阳光花园二手自行车出售");
        for (int i = 0; i < 25; i++) {
            // Each post is a deep copy, so setting id and content changes only that copy. Reusing
            // one object would leave 25 references that all end up as book24.
            JsonObject p = post.deepCopy();
            p.addProperty("id", "book" + i);
            p.addProperty("content", "旧书转让" + i);
            backend.state.list("posts").add(p);
        }
        // The posts are added before search opens, so the first query already sees all 25.
        Activity search = openSearch(main);
        EditText key = search.findViewById(R.id.clearEditText);
        key.setText("旧书");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.search_result);
        assertTrue(pass(() -> rows(results) == 20, 5000));
        ((NeighSearchActivity) search).loadMore();
        assertTrue(pass(() -> rows(results) == 25, 5000));
    }
}
