/*
 * Opens the first neighbour post as a logged-in user and waits for the red-packet dialog, then
 * taps its open button. It checks that the packet screen is started with the packet id r1 and that
 * wallet 10001 in the backend's state grows by the last share. It then checks that the receivers
 * list and the post's likers list both fill.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.NeighZanDetail;
import com.us150804.youlife.newNeighbor.Red_PacketDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.SearchPostsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's red packet: it pops up on opening the post, grabbing the last share pays the rest; who got it, who liked. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void grabsTheLastShareAndSeesWhoGotItAndWhoLiked() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // The balance is read before the post is opened, because the packet dialog pops up on
        // opening; the credit is compared against this starting value.
        double before = backend.state.table("wallets").getAsJsonObject("10001").get("balance").getAsDouble();
        Activity detail = PostDetailTest.openFirstPost(main);
        // Only a dialog that is showing and holds img_kai counts, so an unrelated dialog shown
        // earlier does not satisfy the wait.
        assertTrue(pass(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_kai) != null, 8000));
        Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.img_kai).performClick();
        Intent open = AppRun.nextStarted(detail, 5000);
        assertEquals(Red_PacketDetail.class.getName(), open.getComponent().getClassName());
        // The wallet check below uses a 0.001 delta, because before + 3.8 computed in doubles may
        // differ in the last bits from the stored balance.
        assertEquals("r1", open.getStringExtra("redid"));
        // 10.00 in two shares, 6.20 taken: the last share is the rest
        assertEquals(before + 3.8, backend.state.table("wallets").getAsJsonObject("10001").get("balance").getAsDouble(), 0.001);
        Activity who = AppRun.start(open);
        ListView got = who.findViewById(R.id.hongbao_list);
        // Two rows, one per share of the packet, counted by rows without headers or footers.
        assertTrue(pass(() -> rows(got) == 2, 5000));

        // the post's likers
        detail.findViewById(R.id.ll_dianzan_tolist).performClick();
        Intent likers = AppRun.nextStarted(detail, 3000);
        assertEquals(NeighZanDetail.class.getName(), likers.getComponent().getClassName());
        Activity liked = AppRun.start(likers);
        ListView list = liked.findViewById(R.id.Zan_List);
        // The post is expected to have exactly one liker row.
        assertTrue(pass(() -> rows(list) == 1, 5000));
    }
}
