package com.us150804.youlife.mine;

import android.view.View;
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
<<<<<<< HEAD
        View me = null; // the Home grid's items hold a tvName too
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            me = f instanceof com.us150804.youlife.index.mvp.view.fragment.MineMainFragment ? f.getView() : me;
        }
        assertEquals("张三", ((TextView) me.findViewById(R.id.tvName)).getText().toString());
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tvMineMainPhone)).getText().toString());
        assertEquals(0, new BigDecimal(((TextView) main.findViewById(R.id.tvMoney)).getText().toString()).compareTo(wallet.get("balance").getAsBigDecimal()));
        assertEquals(wallet.get("integral").getAsInt() + "分", ((TextView) main.findViewById(R.id.tvBalance)).getText().toString());
=======
        assertEquals("张三", ((TextView) me.findViewById(R.id.tvName)).getText().toString());
        assertEquals("138****0001", ((TextView) me.findViewById(R.id.tvMineMainPhone)).getText().toString());
        assertEquals(0, new BigDecimal(((TextView) me.findViewById(R.id.tvMoney)).getText().toString()).compareTo(wallet.get("balance").getAsBigDecimal()));
        assertEquals(wallet.get("integral").getAsInt() + "分", ((TextView) me.findViewById(R.id.tvBalance)).getText().toString());
>>>>>>> test-7
        assertTrue(MeRun.open(main, R.id.tvHouse) instanceof MyHouseActivity);
        assertTrue(MeRun.open(main, R.id.tvTest) instanceof LaboratoryActivity);
    }
}
