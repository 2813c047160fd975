/*
 * Checks the Me tab after login against the backend's wallet for user 10001: the name, the masked
 * phone, the balance and the points. It then checks that the house and laboratory entries start
 * the expected activities.
 */
package com.us150804.youlife.mine;

import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.laboratory.mvp.view.activity.LaboratoryActivity;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab: who is logged in, their points and wallet, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Test
    public void showsTheUserWithPointsAndWalletAndOpensItsEntries() throws Exception {
        MainActivity main = MeRun.meTab();
        android.view.View me = MeRun.me(main);
        com.google.gson.JsonObject wallet = com.us150804.youlife.server.Backend.start().state.table("wallets").getAsJsonObject("10001");
        assertEquals("张三", ((TextView) me.findViewById(R.id.tvName)).getText().toString());
        assertEquals("138****0001", ((TextView) me.findViewById(R.id.tvMineMainPhone)).getText().toString());
        // The balance is compared as a number, so a display of 12.5 matches a stored 12.50.
        assertEquals(0, new BigDecimal(((TextView) me.findViewById(R.id.tvMoney)).getText().toString()).compareTo(wallet.get("balance").getAsBigDecimal()));
        // Points show as the wallet's integral followed by a suffix character, so 120 shows as
        // 120分.
        assertEquals(wallet.get("integral").getAsInt() + "分", ((TextView) me.findViewById(R.id.tvBalance)).getText().toString());
        // Each entry is opened from the Me fragment's own views, and the click must start exactly
        // the named activity class.
        assertTrue(MeRun.open(main, R.id.tvHouse) instanceof MyHouseActivity);
        assertTrue(MeRun.open(main, R.id.tvTest) instanceof LaboratoryActivity);
    }
}
