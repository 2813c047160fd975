/*
 * Opens the lab screen from the Me tab with MeRun helpers and checks two of its features. The web
 * test screen passes a typed address on as the url extra. The 新版邻里 switch makes the main screen's
 * neighbour tab a paged view. The pages of that view are read through posts, which goes from the
 * FragmentPagerAdapter to the page fragment's list adapter and returns its data rather than its
 * views.
 */
package com.us150804.youlife.laboratory;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lab: its features from the bundled config, opening a typed address, the new neighbour tab. */
@RunWith(RobolectricTestRunner.class)
public class LaboratoryTest {
    @Test
    public void listsFeaturesAndOpensATypedAddress() throws Exception {
        Activity lab = MeRun.open(MeRun.meTab(), R.id.tvTest);
        MeRun.assertShows(MeRun.screen(lab), "新版邻里");
        Activity web = MeRun.open(lab, MeRun.withText(MeRun.screen(lab), "网页测试"));
        ((EditText) web.findViewById(R.id.etUrl)).setText("https://jsguide.example/demo.html");
        web.findViewById(R.id.tvOk).performClick();
        // Waits up to 5000 ms for the intent the web screen starts. The typed address must reach
        // it unchanged as the url extra.
        Intent page = AppRun.nextStarted(web, 5000);
        assertEquals("https://jsguide.example/demo.html", page.getExtras().getString("url"));
    }

    /** the posts a page of the new neighbour tab shows */
    static List<NeighborPost> posts(ViewPager pager, int page) {
        // Goes through the adapter's getItem for the page index, then to that fragment's
        // recyclerView. Callers poll this until the posts have loaded.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return ((BaseQuickAdapter<NeighborPost, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void theNewNeighbourSwitchShowsTheNewTab() throws Exception {
        MainActivity main = MeRun.meTab();
        Activity lab = MeRun.open(main, R.id.tvTest);
        MeRun.assertShows(MeRun.screen(lab), "新版邻里");
        // Flips the switch on the 新版邻里 row, then finishes the lab so the main screen is in front
        // again.
        MeRun.rowOf(MeRun.screen(lab), "新版邻里", R.id.btnSwitch).performClick();
        lab.finish();
        main.findViewById(R.id.ll_neighber).performClick();
        // The viewPager exists only after the switched tab is built, hence the wait.
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.viewPager) != null, 3000));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Page 0 is 全城, with five posts. The first post's content pins their order.
        assertTrue(AppRun.waitFor(() -> posts(pager, 0).size() == 5, 8000));
        assertEquals("小区东门的桂花开了，周末一起去看看", posts(pager, 0).get(0).getContent());

        // 本社区 (tapped in the tab strip): the other community's post is left out
        MeRun.clickText(main.findViewById(R.id.tablayout), "本社区");
        // Page 1 loads its own posts after the tab is tapped, so its count of three is polled.
        assertTrue(AppRun.waitFor(() -> posts(pager, 1).size() == 3, 8000));

        // back on 全城, tap its first post
        MeRun.clickText(main.findViewById(R.id.tablayout), "全城");
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Lays the list out so that a post row exists to be found and clicked.
        AppRun.layOut(list, 3000);
        list.findViewById(R.id.llNeighborPostItem).performClick();
        Intent open = AppRun.nextStarted(main, 3000);
        assertEquals(Neigh_CommonDetail.class.getName(), open.getComponent().getClassName());
    }
}
