/*
 * Publishes house and parking-space posts by driving the real screens. openChooser opens the
 * post-type carousel from the neighbour tab, tapCard centres and taps one card, and openCard
 * combines the two to return the form that card starts. On that form, pickFirstPlace fills the
 * address from the picker screen and addPicture adds one album picture, waiting for its upload.
 * Each test then reads Backend's posts, red packets and wallets to check what the form sent and
 * what was charged. Every test starts Backend and logs in before opening any screen, because the
 * owner and space checks run when a card is tapped.
 */
package com.us150804.youlife.neighbour;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.BuildingsActivity;
import com.us150804.youlife.newNeighbor.PublicHouseActivity;
import com.us150804.youlife.newNeighbor.Publish_ParkingActivity;
import com.us150804.youlife.server.Backend;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.us150804.youlife.AppRun.withText;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.PublishPostTest.postWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** House and parking-space posts from the publish chooser: owner/space check, picking one's own house or space, a picture, a house post's red packet paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PublishHousePostTest {

    /** the neighbour tab's publish button: the post-type chooser */
    static Activity openChooser(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        main.findViewById(R.id.publish_nei).performClick();
        // The chooser is found through the intent the main screen started, waiting up to 3000 ms.
        return AppRun.start(AppRun.nextStarted(main, 3000));
    }

    /** the chooser's card at this position, brought to the centre, then tapped */
    static void tapCard(Activity types, int position) {
        RecyclerView cards = types.findViewById(R.id.list_vertical);
        CarouselLayoutManager carousel = (CarouselLayoutManager) cards.getLayoutManager();
        assertTrue(pass(() -> cards.getChildCount() > 0, 3000));
        // The loop only steps forward, so a card that is not yet laid out must lie after the
        // centre. For example, to reach position 3 from centre 0 with card 3 not laid out: next is
        // 1, then 2, until card 3's holder exists and is tapped itself.
        while (carousel.getCenterItemPosition() != position) {
            // a card out of sight comes nearer with the one after the centre
            final int next = cards.findViewHolderForAdapterPosition(position) != null ? position : carousel.getCenterItemPosition() + 1;
            cards.findViewHolderForAdapterPosition(next).itemView.performClick();
            // Each step waits up to 5000 ms for the carousel to settle on the chosen card before
            // the next step is decided.
            assertTrue(pass(() -> carousel.getCenterItemPosition() == next, 5000));
        }
        // A condition that never holds makes this a plain pause of 1100 ms. Only then is the
        // centred card tapped, and tapping a centred card is what opens its form.
        AppRun.waitFor(() -> false, 1100);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Activity openCard(MainActivity main, int position) throws Exception {
        Activity types = openChooser(main);
        tapCard(types, position);
        // openCard waits up to 5000 ms for the form the card starts, longer than the chooser waits
        // for the card.
        return AppRun.start(AppRun.nextStarted(types, 5000));
    }

    /** the address picker (BuildingsActivity) the form opens: its first row goes back to the form */
    static void pickFirstPlace(Activity form, int button, String shown) throws Exception {
        form.findViewById(button).performClick();
        Intent pick = AppRun.nextStarted(form, 3000);
        // The button must start BuildingsActivity; any other screen fails here before anything is
        // picked.
        assertEquals(BuildingsActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = AppRun.start(pick);
        ListView rows = picker.findViewById(R.id.bulid_list);
        // The wait also needs item 0 to be non-null, so the check holds only once the picker's
        // rows have data, not just a count.
        assertTrue(pass(() -> rows.getAdapter().getCount() > 0 && rows.getAdapter().getItem(0) != null, 5000));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(shown, ((TextView) row.findViewById(R.id.buildAddres)).getText().toString());
        rows.performItemClick(row, 0, 0);
        // Choosing a row must finish the picker.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a result between activities started on their own, so the
        // picker's result code and intent are handed to the form's onActivityResult by hand.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** a picture from the album through the add cell of the form's grid; waits for its upload */
    static void addPicture(Activity form, String name) throws Exception {
        // The picture is a four-byte file in the app's cache directory; the form only needs a path
        // it can read and upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The grant is given before the album is opened, so the form can read the picture without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // TakePhotoImpl is given the file's path before the album is chosen, so the pick returns
        // this picture.
        TakePhotoImpl.setNextResult(photo.getPath());
        GridView grid = form.findViewById(R.id.imgGrid);
        // Position 0 of the grid is the add cell that opens the picture-source dialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        // The grid's count reaching 2 is the sign that the upload finished; the form is not used
        // before then.
        assertTrue(pass(() -> grid.getAdapter().getCount() == 2, 8000));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void publishesAHouseForRent() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // Card 2 of the chooser must open PublicHouseActivity.
        Activity form = openCard(main, 2);
        assertEquals(PublicHouseActivity.class, form.getClass());
        pickFirstPlace(form, R.id.set_houseaddress, "幸福家园1号楼1单元101");
        assertEquals("幸福家园1号楼1单元101", ((TextView) form.findViewById(R.id.house_address)).getText().toString());
        addPicture(form, "livingroom.jpg");
        type(form, R.id.et_shi, "2");
        type(form, R.id.et_ting, "1");
        type(form, R.id.et_wei, "1");
        type(form, R.id.et_ceng, "3");
        type(form, R.id.et_allceng, "6");
        type(form, R.id.et_mianji, "89");
        type(form, R.id.et_zujin, "1800");
        type(form, R.id.et_miaoshu, "一楼朝南两居室，家具齐全");
        form.findViewById(R.id.publishPost).performClick();

        // postWith matches on the exact description, so the post is found only once Backend has
        // stored it.
        assertTrue(pass(() -> postWith(backend, "一楼朝南两居室，家具齐全") != null, 5000));
        JsonObject post = postWith(backend, "一楼朝南两居室，家具齐全");
        // The post type, house type and area id are the values the form sends for this house and
        // this first picked address.
        assertEquals(4, post.get("posttype").getAsInt());
        assertEquals(11, post.get("housetype").getAsInt());
        assertEquals(1800.0, post.get("price").getAsDouble(), 0.001);
        // houseareaid is the id of the first row in the picker, shown as the address checked
        // above.
        assertEquals("1001", post.get("houseareaid").getAsString());
        assertTrue(post.getAsJsonArray("piclist").toString().contains("livingroom.jpg"));
        assertTrue(pass(form::isFinishing, 3000));
        // the picture and the post carry the login token: they go over https
        assertTrue(backend.log.contains("res.housing.example /resources/uploadpic"));
        assertFalse(backend.cleartext.toString().contains("housing.example"));
    }

    @Test
    public void paysAHouseRedPacketOfSeveralSharesFromTheBalance() throws Exception {
        Backend backend = Backend.start();
        Activity form = openCard(NeighbourFeedTest.startLoggedIn(), 2);
        pickFirstPlace(form, R.id.set_houseaddress, "幸福家园1号楼1单元101");
        addPicture(form, "kitchen.jpg");
        // Every numeric field gets 3, so the red packet is the only thing under test here.
        for (int id : new int[]{R.id.et_shi, R.id.et_ting, R.id.et_wei, R.id.et_ceng, R.id.et_allceng, R.id.et_mianji, R.id.et_zujin}) {
            type(form, id, "3");
        }
        type(form, R.id.et_miaoshu, "三楼小户型，拎包入住");
        // a red packet of 4 fixed shares of 0.50 each, paid from the balance (12.50)
        PublishPostTest.fixedRedPacket(form, "4", "0.5");
        // The form reads the balance when it opens; paying before Yue is set would check against
        // 0.
        assertTrue(pass(() -> ((PublicHouseActivity) form).Yue > 0, 3000));
        PublishQuestionTest.payFromBalance(form);

        assertTrue(pass(() -> postWith(backend, "三楼小户型，拎包入住") != null, 5000));
        JsonObject packet = PublishPostTest.packetOf(backend, "三楼小户型，拎包入住");
        assertNotNull(packet);
        // 4 shares of 0.50 each make allmoney 4 × 0.5 = 2.0.
        assertEquals(2.0, packet.get("allmoney").getAsDouble(), 0.001);
        assertEquals(4, packet.get("allcount").getAsInt());
        // The balance of 12.50 less the 2.00 packet leaves 10.50.
        assertEquals(10.5, backend.state.table("wallets").getAsJsonObject("10001").get("balance").getAsDouble(), 0.001);
        assertTrue(pass(form::isFinishing, 3000));
    }

    @Test
    public void publishesAParkingSpaceForSale() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // Card 3 of the chooser must open Publish_ParkingActivity.
        Activity form = openCard(main, 3);
        assertEquals(Publish_ParkingActivity.class, form.getClass());
        pickFirstPlace(form, R.id.set_parkingaddress, "幸福家园B1-023");
        // This choice is tapped before the price is typed; the stored price is then the sale
        // amount 120000.
        form.findViewById(R.id.chuS).performClick();
        type(form, R.id.et_jine, "120000");
        addPicture(form, "space.jpg");
        type(form, R.id.et_miaoshu, "地下车位，靠近电梯口");
        type(form, R.id.EdtTag, "近电梯");
        form.findViewById(R.id.BtnTag).performClick();
        // the form asks for a reward packet before it sends (the post itself goes out free)
        AppRun.waitFor(() -> false, 1100);
        form.findViewById(R.id.addredPackImg).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.redpacknum)).setText("2");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.redpacmoney)).setText("1");
        // The packet dialog asks for 2 shares with an amount of 1 before it is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_red).performClick();
        form.findViewById(R.id.publishPost).performClick();

        assertTrue(pass(() -> postWith(backend, "地下车位，靠近电梯口") != null, 5000));
        JsonObject post = postWith(backend, "地下车位，靠近电梯口");
        assertEquals(30, post.get("housetype").getAsInt());
        assertEquals(120000.0, post.get("price").getAsDouble(), 0.001);
        assertEquals("801", post.get("houseareaid").getAsString());
        assertEquals("近电梯", post.get("tagsname").getAsString());
        // An empty redid and an unchanged balance of 12.5 show the packet was neither stored nor
        // charged.
        assertEquals("", post.get("redid").getAsString());
        assertEquals(12.5, backend.state.table("wallets").getAsJsonObject("10001").get("balance").getAsDouble(), 0.001);
        assertTrue(pass(form::isFinishing, 3000));
    }

    @Test
    public void takesAThirdTagButNotAFourth() throws Exception {
        Backend.start();
        Activity form = openCard(NeighbourFeedTest.startLoggedIn(), 3);
        // Four tags are added one by one; the first three go into the selected list.
        for (String tag : new String[]{"近电梯", "有充电桩", "可长租", "带储物间"}) {
            type(form, R.id.EdtTag, tag);
            form.findViewById(R.id.BtnTag).performClick();
        }
        // Adding the fourth tag shows a toast saying the limit of 3 is reached.
        assertEquals("已经达到3个标签", AppRun.toast());
        // The third tag is in the selected view and the fourth is not.
        assertNotNull(withText(form.findViewById(R.id.tagview_select), "可长租"));
        assertNull(withText(form.findViewById(R.id.tagview_select), "带储物间"));
    }

    @Test
    public void refusesWithoutAnOwnHouseOrSpace() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // the user's house certificate is back to waiting, and the spaces are no longer the user's
        backend.state.list("residencepowers").get(0).getAsJsonObject().addProperty("realState", 1);
        backend.state.list("oldCarports").forEach(e -> e.getAsJsonObject().addProperty("userid", "10002"));
        Activity types = openChooser(main);
        tapCard(types, 2);
        // Tapping card 2 must show a dialog saying owner certification is needed before house
        // posts can be published.
        assertTrue(pass(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未进行业主认证，业主认证后才可发布房产信息") != null, 5000));
        // The dialog is dismissed so the next tap, and the next dialog check, start clean.
        ShadowDialog.getLatestDialog().dismiss();
        // From centre 2, tapCard steps forward to card 3.
        tapCard(types, 3);
        assertTrue(pass(() -> ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有车位信息") != null, 5000));
        // Neither refusal may start a form: the chooser has no started activity left to read.
        assertNull(shadowOf(types).getNextStartedActivity());
    }
}
