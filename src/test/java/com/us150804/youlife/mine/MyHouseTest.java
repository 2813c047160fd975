/*
 * Drives the My Houses list and detail screens against the backend's residencepowers list, where
 * each row is one person's power on one house. Tests add rows with givePower after the Me tab has
 * loaded and before the list opens. They then act through the screens and poll the list until the
 * expected row appears, changes or disappears. An owner gets the owner detail with renew, confirm
 * and delete actions on its sharers. A tenant or family member gets the tenant detail screen.
 */
package com.us150804.youlife.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.view.activity.HouseInfoOwnerActivity;
import com.us150804.youlife.mine.mvp.view.activity.HouseInfoTenantActivity;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;
import com.us150804.youlife.mine.mvp.view.activity.SharePeopleModifyDateActivity;
import com.us150804.youlife.parkingerror.PlateCorrectionTest;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My houses: the list, removing a rejected one, the owner's, the tenant's and a family member's house detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so that every row of the lists is laid out
public class MyHouseTest {
    /** A power of a person on a house, as the server keeps them (powertype 3 owner, 1 family, 2 tenant). */
    private static void givePower(String id, String houseid, String phone, String name, int powertype, int realState) {
        // Every field is filled, with empty rent dates and ownerCheckState 0 as defaults, and
        // tests then override single fields through MeRun.row. Only realState 3 gets a reject
        // reason, which matches the rejected row the removal test expects to show a delete action.
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("houseid", houseid);
        p.addProperty("phone", phone);
        p.addProperty("name", name);
        p.addProperty("powertype", powertype);
        p.addProperty("realState", realState);
        p.addProperty("ownerCheckState", 0);
        p.addProperty("reject", realState == 3 ? "资料不符" : "");
        p.addProperty("rentbegindate", "");
        p.addProperty("rentenddate", "");
        p.addProperty("houseroom", 0);
        p.addProperty("systime", "2026-12-01 10:00:00");
        // The row goes straight into the backend's live list, which is why tests call this before
        // opening the house list.
        Backend.start().state.list("residencepowers").add(p);
    }

    @Test
    public void theHomeKeyOpensMyHouses() throws Exception {
        // The home screen's quick key is tapped through PlateCorrectionTest's helper, which hands
        // back the started intent. Only then is MyHouseActivity started, to show the house the
        // logged-in user owns.
        Intent next = PlateCorrectionTest.tapQuickKey(Backend.start(), "myhouse", "我的房屋", "0100140000");
        assertEquals(MyHouseActivity.class.getName(), next.getComponent().getClassName());
        MeRun.assertShows(MeRun.screen(AppRun.start(next)), "1号楼1单元101");
    }

    @Test
    public void removesARejectedHouse() throws Exception {
        com.us150804.youlife.index.mvp.view.activity.MainActivity main = MeRun.meTab();
        // Adds a rejected owner application for the logged-in user on house 1002 (powertype 3,
        // realState 3).
        givePower("601", "1002", "13800000001", "张三", 3, 3);
        Activity houses = MeRun.open(main, R.id.tvHouse);
        MeRun.assertShows(MeRun.screen(houses), "1号楼1单元102");
        assertTrue(MeRun.rowOf(MeRun.screen(houses), "1号楼1单元102", R.id.tvDelete).isShown()); // 删除 shows on the rejected row
        MeRun.rowOf(MeRun.screen(houses), "1号楼1单元102", R.id.tvDelete).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        // Deletion goes through a confirm dialog, and the test then waits for the backend row and
        // the on-screen row to vanish.
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "id", "601") == null, 5000));
        assertTrue(AppRun.waitFor(() -> MeRun.withText(MeRun.screen(houses), "1号楼1单元102") == null, 5000));
    }

    @Test
    public void ownerSharesTheHouseWithFamilyAndRemovesATenant() throws Exception {
        Activity houses = MeRun.open(MeRun.meTab(), R.id.tvHouse);
        MeRun.assertShows(MeRun.screen(houses), "1号楼1单元101");
        Activity detail = MeRun.open(houses, MeRun.withText(MeRun.screen(houses), "1号楼1单元101"));
        // The logged-in user owns house 1001, so its detail opens as the owner screen.
        assertTrue(detail instanceof HouseInfoOwnerActivity);
        MeRun.assertShows(MeRun.screen(detail), "李四");
        MeRun.assertShows(detail.findViewById(R.id.toolbar), "房产信息"); // the bar holds the title and 添加共享
        MeRun.assertShows(detail.findViewById(R.id.toolbar), "添加共享");

        Activity add = MeRun.open(detail, R.id.tvRight);
        add.findViewById(R.id.llIdentity).performClick();
        // Choosing the family identity and entering a name and phone yields a row on house 1001
        // with powertype 1 and realState 2. By contrast, an owner's own application in the
        // add-house flow starts at realState 1.
        MeRun.clickText(MeRun.dialog(), "家人");
        ((EditText) add.findViewById(R.id.etName)).setText("张小三");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000009");
        add.findViewById(R.id.tvOK).performClick();
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "phone", "13800000009") != null, 5000));
        JsonObject family = MeRun.row("residencepowers", "phone", "13800000009");
        assertEquals("1001", family.get("houseid").getAsString());
        assertEquals(1, family.get("powertype").getAsInt());
        assertEquals(2, family.get("realState").getAsInt());

        // The tenant's row is found by its label, which carries the room count in brackets, and
        // removing it deletes that row from the backend, matched here by phone.
        MeRun.rowOf(MeRun.screen(detail), "[1室]李四", R.id.tvDelete).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "phone", "13800000002") == null, 5000));
    }

    @Test
    @Config(qualifiers = "h2400dp") // four sharers
    public void ownerRenewsAnExpiredTenantAndConfirmsOrRejectsSharers() throws Exception {
        com.us150804.youlife.index.mvp.view.activity.MainActivity main = MeRun.meTab();
        // Adds to house 1001 a tenant whose lease has already ended, and two family members with
        // ownerCheckState 1, which the test later confirms and rejects.
        givePower("604", "1001", "13800000003", "王五", 2, 2);
        MeRun.row("residencepowers", "id", "604").addProperty("rentbegindate", "2025.06.01");
        MeRun.row("residencepowers", "id", "604").addProperty("rentenddate", "2025.12.01");
        givePower("605", "1001", "13800000005", "赵六", 1, 1);
        givePower("606", "1001", "13800000006", "钱七", 1, 1);
        MeRun.row("residencepowers", "id", "605").addProperty("ownerCheckState", 1);
        MeRun.row("residencepowers", "id", "606").addProperty("ownerCheckState", 1);
        Activity houses = MeRun.open(main, R.id.tvHouse);
        MeRun.assertShows(MeRun.screen(houses), "1号楼1单元101");
        Activity detail = MeRun.open(houses, MeRun.withText(MeRun.screen(houses), "1号楼1单元101"));
        MeRun.assertShows(MeRun.screen(detail), "王五");

        Activity renew = MeRun.open(detail, MeRun.rowOf(MeRun.screen(detail), "王五", R.id.tvModifyDate));
        assertTrue(renew instanceof SharePeopleModifyDateActivity);
        // The renewal proposes a start date one day after the old lease's end date.
        assertEquals("2025.12.02", ((TextView) renew.findViewById(R.id.tvStartDate)).getText().toString());
        renew.findViewById(R.id.llEndDate).performClick();
        MeRun.pick(1); // next year
        // Whatever end date the picker produced is read back from the screen. It must reach the
        // backend unchanged, while the start date keeps the proposed value.
        String end = ((TextView) renew.findViewById(R.id.tvEndDate)).getText().toString();
        renew.findViewById(R.id.tvOK).performClick();
        assertTrue(AppRun.waitFor(() -> end.equals(MeRun.row("residencepowers", "id", "604").get("rentenddate").getAsString()), 5000));
        assertEquals("2025.12.02", MeRun.row("residencepowers", "id", "604").get("rentbegindate").getAsString());
        assertTrue(AppRun.waitFor(renew::isFinishing, 5000));

        // On a pending family row, the tvModifyDate view acts as confirm, and accepting the dialog
        // moves realState from 1 to 2.
        MeRun.rowOf(MeRun.screen(detail), "赵六", R.id.tvModifyDate).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "id", "605").get("realState").getAsInt() == 2, 5000));
        AppRun.waitFor(() -> false, 1100); // the rows' double-tap guard
        MeRun.assertShows(MeRun.screen(detail), "钱七");
        // Rejecting the other pending sharer through tvDelete sets its realState to 3.
        MeRun.rowOf(MeRun.screen(detail), "钱七", R.id.tvDelete).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "id", "606").get("realState").getAsInt() == 3, 5000));
        // The earlier confirmation stays at 2, so each action changes only its own row.
        assertEquals(2, MeRun.row("residencepowers", "id", "605").get("realState").getAsInt());
    }

    @Test
    public void tenantSeesAndLeavesAnExpiredLease() throws Exception {
        com.us150804.youlife.index.mvp.view.activity.MainActivity main = MeRun.meTab();
        // House 1004 gets another person as confirmed owner and the logged-in user as a tenant
        // whose lease is over, so its detail opens as the tenant screen.
        givePower("602", "1004", "13800000002", "李四", 3, 2);
        givePower("603", "1004", "13800000001", "张三", 2, 2);
        MeRun.row("residencepowers", "id", "603").addProperty("rentbegindate", "2025.06.01");
        MeRun.row("residencepowers", "id", "603").addProperty("rentenddate", "2025.12.01");
        Activity houses = MeRun.open(main, R.id.tvHouse);
        MeRun.assertShows(MeRun.screen(houses), "2号楼1单元101");
        Activity detail = MeRun.open(houses, MeRun.withText(MeRun.screen(houses), "2号楼1单元101"));
        assertTrue(detail instanceof HouseInfoTenantActivity);
        MeRun.assertShows(MeRun.screen(detail), "租户");
        MeRun.assertShows(detail.findViewById(R.id.toolbar), "房产信息");
        MeRun.assertShows(MeRun.screen(detail), "已过期");
        // the remove button shows once the lease is over
        assertTrue(detail.findViewById(R.id.tvRight).isShown());
        detail.findViewById(R.id.tvRight).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "id", "603") == null, 5000));
        // Leaving removes only the tenant's own row; the owner's row on the same house stays.
        assertTrue(MeRun.row("residencepowers", "id", "602") != null);
    }

    @Test
    public void aFamilyMemberSeesTheSharedHouseAsLongTerm() throws Exception {
        com.us150804.youlife.index.mvp.view.activity.MainActivity main = MeRun.meTab();
        givePower("602", "1004", "13800000002", "李四", 3, 2);
        // The same house, with the logged-in user as a family member (powertype 1) and empty rent
        // dates, is labelled long-term in the list.
        givePower("603", "1004", "13800000001", "张三", 1, 2);
        Activity houses = MeRun.open(main, R.id.tvHouse);
        MeRun.assertShows(MeRun.screen(houses), "2号楼1单元101");
        MeRun.assertShows(MeRun.screen(houses), "长期");
        Activity detail = MeRun.open(houses, MeRun.withText(MeRun.screen(houses), "2号楼1单元101"));
        assertTrue(detail instanceof HouseInfoTenantActivity);
        MeRun.assertShows(MeRun.screen(detail), "家人");
        // The family detail uses the tenant screen too, so the tenant label's absence is what
        // tells the two roles apart.
        assertTrue(!MeRun.texts(MeRun.screen(detail)).contains("租户"));
    }
}
