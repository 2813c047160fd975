/*
 * Walks the add-house flow from the Me tab's house list. A role is chosen, then community,
 * building, unit and house are picked in that order through wheel pickers. Confirming writes an
 * application row into the backend's residencepowers list, and the test reads that row back.
 */
package com.us150804.youlife.mine;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a house to certify: community, building, unit and house pickers, then the application. */
@RunWith(RobolectricTestRunner.class)
public class AddHouseTest {
    @Test
    public void ownerAppliesForAHousePickedStepByStep() throws Exception {
        Activity houses = MeRun.open(MeRun.meTab(), R.id.tvHouse);
        Activity add = MeRun.open(houses, R.id.tvRight);
        add.findViewById(R.id.tvRole1).performClick();
        add.findViewById(R.id.tvBuilding).performClick();
        // Clicking the building before any community is picked is refused with a toast, so the
        // pickers must be used in order.
        assertEquals("请先选择小区", AppRun.toast());

        add.findViewById(R.id.tvCommunity).performClick();
        MeRun.pick(0);
        assertEquals("幸福家园", ((TextView) add.findViewById(R.id.tvCommunity)).getText().toString());
        add.findViewById(R.id.tvBuilding).performClick();
        MeRun.pick(0);
        add.findViewById(R.id.tvUnit).performClick();
        MeRun.pick(0);
        add.findViewById(R.id.tvHouse).performClick();
        // Row 1 of the house wheel is the second house, shown as 102 and stored with house id
        // 1002.
        MeRun.pick(1);
        assertEquals("102", ((TextView) add.findViewById(R.id.tvHouse)).getText().toString());
        add.findViewById(R.id.tvOK).performClick();
        assertTrue(AppRun.waitFor(() -> MeRun.row("residencepowers", "houseid", "1002") != null, 5000));
        JsonObject applied = MeRun.row("residencepowers", "houseid", "1002");
        assertEquals("13800000001", applied.get("phone").getAsString());
        // The role chosen through tvRole1 arrives as powertype 3, and the new application starts
        // at realState 1.
        assertEquals(3, applied.get("powertype").getAsInt());
        assertEquals(1, applied.get("realState").getAsInt());
    }
}
