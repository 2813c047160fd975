/*
 * Walks the news screen and its channel editor. The pager builds one page per subscribed channel.
 * The editor shows subscribed and unsubscribed channels in two lists and accepts edits only
 * between two clicks on the edit button. The second click saves the channel names to the backend
 * user's newschannels field, after which the news pager reloads its tab titles.
 */
package com.us150804.youlife.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.home.mvp.view.activity.ZakerNewsActivity;
import com.us150804.youlife.home.mvp.view.activity.ZakerUserChannelActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** News by channel from the home page's "more news", and the channel manager it opens. */
@RunWith(RobolectricTestRunner.class)
public class ZakerNewsTest {
    @Test
    public void readsNewsByChannelAndSavesEditedChannels() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        main.findViewById(R.id.llNewsMore).performClick();
        ZakerNewsActivity news = (ZakerNewsActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        ViewPager pager = news.findViewById(R.id.viewPager);
        AppRun.waitFor(() -> pager.getAdapter() != null, 8000);
        // The user starts with three subscribed channels, the first titled 推荐. The first page's
        // list is reached through the pager's child 0.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() >= 2, 8000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("社区举办冬至包饺子活动", ((TextView) first.itemView.findViewById(R.id.tvZakerNewsListTitle)).getText().toString());

        news.findViewById(R.id.ivZakerNewsAdd).performClick();
        ZakerUserChannelActivity channels = (ZakerUserChannelActivity) AppRun.start(AppRun.nextStarted(news, 3000));
        RecyclerView mine = channels.findViewById(R.id.rvZakerUserChannelSubscribed);
        RecyclerView more = channels.findViewById(R.id.rvZakerUserChannelUnSubscribed);
        // Three subscribed and two unsubscribed channels at the start; the counts below are
        // derived from these.
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals(2, more.getAdapter().getItemCount());
        channels.findViewById(R.id.tvZakerUserChannelEdit).performClick();
        // add 财经; delete 科技, then try the locked 推荐 (kept)
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.waitFor(() -> mine.getAdapter().getItemCount() == 4, 2000);
        // A fixed pause between edits lets the list settle before the next holder is looked up by
        // position.
        Thread.sleep(1000);
        // Position 2 of the four subscribed channels is deleted, leaving 3.
        mine.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivZakerMyChannelDelete).performClick();
        AppRun.waitFor(() -> mine.getAdapter().getItemCount() == 3, 2000);
        Thread.sleep(1000);
        // Position 0 is the locked channel. This click leaves it in place, so no count change is
        // waited for.
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivZakerMyChannelDelete).performClick();
        Thread.sleep(1000);
        // Leaving edit mode is what sends the edited channels to the backend.
        channels.findViewById(R.id.tvZakerUserChannelEdit).performClick();
        Backend backend = Backend.start();
        AppRun.waitFor(() -> backend.state.userByToken("tk-10001").has("newschannels"), 8000);
        // The saved value joins the names with commas in display order: the deleted channel is
        // gone and the added one comes last.
        assertEquals("推荐,本地,财经", backend.state.userByToken("tk-10001").get("newschannels").getAsString());
        // the news screen reloads its tabs
        AppRun.waitFor(() -> "财经".equals(String.valueOf(pager.getAdapter().getPageTitle(2))), 8000);
        assertEquals("财经", pager.getAdapter().getPageTitle(2));
    }
}
