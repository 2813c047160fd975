/*
 * Builds and checks the lookups the publishing tests share: postWith finds a stored post by its
 * exact content, and packetOf follows that post's redid to its red packet. fixedRedPacket fills
 * the form's red-packet dialog with a fixed number of shares of a fixed amount, and newPostPoints
 * counts the user's points logs for new posts. The tests publish a common post from the chooser's
 * first card, check that content which is too short is not sent, and check that a fixed red packet
 * is charged to the balance.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.Neigh_PublishPostActivity;
import com.us150804.youlife.newNeighbor.PublicCommonActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publishing a common post from the neighbour tab's publish button and the post-type chooser, and one with a red packet paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    /**
     * Returns the first post whose content equals this text exactly, or null when none matches;
     * other publishing tests reuse it.
     */
    public static JsonObject postWith(Backend b, String content) {
        for (JsonElement e : b.state.list("posts")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the red packet the stand-in recorded for the post with this content */
    static JsonObject packetOf(Backend b, String content) {
        // The packet is found through the post: the post's redid is matched against the id of each
        // stored red packet, and null is returned if none matches.
        String redid = postWith(b, content).get("redid").getAsString();
        for (JsonElement e : b.state.list("redpackets")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(redid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the form's red-packet dialog, set to this many fixed shares of this amount each */
    static void fixedRedPacket(Activity form, String count, String share) {
        form.findViewById(R.id.addredPackImg).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup_red)).check(R.id.radio_gd);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.redpacknum)).setText(count);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.singleredpack)).setText(share);
        // Confirming only closes the dialog; the packet is paid later through payFromBalance.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_red).performClick();
    }

    @Test
    public void publishesACommonPost() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        main.findViewById(R.id.publish_nei).performClick();
        Intent chooser = AppRun.nextStarted(main, 3000);
        assertEquals(Neigh_PublishPostActivity.class.getName(), chooser.getComponent().getClassName());
        Activity types = AppRun.start(chooser);
        RecyclerView cards = types.findViewById(R.id.list_vertical);
        // Card 0 is tapped as soon as its holder exists, with no centring step.
        assertTrue(pass(() -> cards.findViewHolderForAdapterPosition(0) != null, 3000));
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent common = AppRun.nextStarted(types, 3000);
        assertEquals(PublicCommonActivity.class.getName(), common.getComponent().getClassName());

        Activity form = AppRun.start(common);
        EditText content = form.findViewById(R.id.txt_content);
        // too short: nothing is sent, and no new-post points are asked for
        content.setText("你好");
        form.findViewById(R.id.publishPost).performClick();
        // A condition that never holds, with its result dropped, makes this a pause of up to 1000
        // ms, giving a wrongly sent post time to show up.
        pass(() -> false, 1000);
        assertNull(postWith(backend, "你好"));
        // A rejected attempt must not log a new-post points entry either.
        assertEquals(0, newPostPoints(backend));
        content.setText("周六上午小区广场有跳蚤市场，欢迎参加");
        form.findViewById(R.id.publishPost).performClick();
        assertTrue(pass(() -> postWith(backend, "周六上午小区广场有跳蚤市场，欢迎参加") != null, 5000));
        JsonObject post = postWith(backend, "周六上午小区广场有跳蚤市场，欢迎参加");
        assertEquals("10001", post.get("userid").getAsString());
        // The post carries the logged-in user and community id 1.
        assertEquals("1", post.get("communityid").getAsString());
        // A successful post logs exactly one new-post points entry.
        assertTrue(pass(() -> newPostPoints(backend) == 1, 5000));
        assertTrue(pass(form::isFinishing, 3000));
    }

    @Test
    public void paysACommonRedPacketOfSeveralSharesFromTheBalance() throws Exception {
        Backend backend = Backend.start();
        // openCard with card 0 gives the common form; the cast is what lets Yue be read below.
        PublicCommonActivity form = (PublicCommonActivity) PublishHousePostTest.openCard(NeighbourFeedTest.startLoggedIn(), 0);
        ((EditText) form.findViewById(R.id.txt_content)).setText("楼下快递柜旁捡到钥匙一串");
        // a red packet of 10 fixed shares of 0.50 each, paid from the balance (12.50)
        fixedRedPacket(form, "10", "0.5");
        // The form reads the balance when it opens; the payment waits until it has done so.
        assertTrue(pass(() -> form.Yue > 0, 3000));
        PublishQuestionTest.payFromBalance(form);

        assertTrue(pass(() -> postWith(backend, "楼下快递柜旁捡到钥匙一串") != null, 5000));
        JsonObject packet = packetOf(backend, "楼下快递柜旁捡到钥匙一串");
        // 10 shares of 0.50 each make allmoney 10 × 0.5 = 5.0.
        assertEquals(5.0, packet.get("allmoney").getAsDouble(), 0.001);
        // The balance of 12.50 less 5.00 leaves 7.50.
        assertEquals(7.5, backend.state.table("wallets").getAsJsonObject("10001").get("balance").getAsDouble(), 0.001);
    }

    /** the user's points logs of the new-post task (20) */
    static int newPostPoints(Backend b) {
        // Counts logs with type "20" and userid "10001"; zero when the list is empty.
        int n = 0;
        for (JsonElement e : b.state.list("integrallogs")) {
            JsonObject l = e.getAsJsonObject();
            if ("20".equals(l.get("type").getAsString()) && "10001".equals(l.get("userid").getAsString())) {
                n++;
            }
        }
        return n;
    }
}
