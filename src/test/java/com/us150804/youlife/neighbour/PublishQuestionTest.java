/*
 * Opens the question form from the chooser's second card, then sets a cash reward and pays from
 * the balance. reward fills only the amount in the form's red-packet dialog, and payFromBalance
 * presses publish, picks the balance in the pay dialog and confirms it. The other publishing tests
 * reuse payFromBalance, so the dialog it expects must follow every publish that carries money. The
 * test first offers a reward above the balance, checks that nothing is sent, then clears it and
 * pays an amount the balance covers.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.PublicQuestionActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.PublishPostTest.postWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A question with a cash reward paid from the balance; a reward above the balance is refused before sending. */
@RunWith(RobolectricTestRunner.class)
public class PublishQuestionTest {

    static Activity openQuestionForm(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        main.findViewById(R.id.publish_nei).performClick();
        Activity types = AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView cards = types.findViewById(R.id.list_vertical);
        CarouselLayoutManager carousel = (CarouselLayoutManager) cards.getLayoutManager();
        // Card 1 must be laid out before it can be tapped; a carousel card that is not centred
        // moves to the centre on its first tap.
        assertTrue(pass(() -> cards.findViewHolderForAdapterPosition(1) != null, 3000));
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();   // brings the card to the centre
        assertTrue(pass(() -> carousel.getCenterItemPosition() == 1, 5000));
        // The second tap, on the centred card, is the one that opens the question form.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent form = AppRun.nextStarted(types, 3000);
        assertEquals(PublicQuestionActivity.class.getName(), form.getComponent().getClassName());
        return AppRun.start(form);
    }

    static void reward(Activity form, String money) {
        form.findViewById(R.id.addredPackImg).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.redpacmoney)).setText(money);
        // Confirming only closes the dialog; payFromBalance then presses publish, which brings up
        // the pay dialog.
        d.findViewById(R.id.sure_red).performClick();
    }

    static void payFromBalance(Activity form) {
        form.findViewById(R.id.publishPost).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_yue)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_yue).performClick();
    }

    @Test
    public void asksWithARewardFromTheBalance() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        Activity form = openQuestionForm(main);
        ((EditText) form.findViewById(R.id.txt_title)).setText("周末哪里能修自行车？");
        ((EditText) form.findViewById(R.id.txt_content)).setText("车链掉了，附近有修车铺吗");
        // the balance (12.5) is read when the form opens; 20 is more than it
        assertTrue(pass(() -> ((PublicQuestionActivity) form).Yue > 0, 3000));
        // A reward of 20 against a balance of 12.5 must be refused.
        reward(form, "20");
        payFromBalance(form);
        // A condition that never holds, with its result dropped, makes this a 500 ms pause before
        // checking that nothing was stored.
        pass(() -> false, 500);
        assertNull(postWith(backend, "车链掉了，附近有修车铺吗"));

        // The latest dialog is closed, and clear_money removes the refused reward before a new one
        // is set.
        ShadowDialog.getLatestDialog().dismiss();
        form.findViewById(R.id.clear_money).performClick();
        // A reward of 5 fits: 12.5 − 5 leaves 7.5, checked below.
        reward(form, "5");
        payFromBalance(form);
        assertTrue(pass(() -> postWith(backend, "车链掉了，附近有修车铺吗") != null, 5000));
        JsonObject post = postWith(backend, "车链掉了，附近有修车铺吗");
        assertEquals(3, post.get("posttype").getAsInt());
        assertEquals(5.0, post.get("rewardmoney").getAsDouble(), 0.001);
        assertEquals(7.5, backend.state.table("wallets").getAsJsonObject("10001").get("balance").getAsDouble(), 0.001);
    }
}
