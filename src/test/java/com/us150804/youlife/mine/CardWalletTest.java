/*
 * Follows the card wallet from the Me tab through three branches in one test. For the water-card
 * entry, only the started intent's class name is checked. The coupon list opens a coupon detail
 * whose QR code must be drawn as a bitmap. Claiming a red packet through its dialog opens the
 * packet detail and changes the backend's ticket and wallet state.
 */
package com.us150804.youlife.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.mine_old.discount.CouponInfoActivity;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The card wallet: water cards, coupons with their QR code, red packets claimed into the wallet. */
@RunWith(RobolectricTestRunner.class)
public class CardWalletTest {
    @Test
    public void opensACouponsCodeAndClaimsARedPacket() throws Exception {
        Activity card = MeRun.open(MeRun.meTab(), R.id.tvCard);
        card.findViewById(R.id.tvWaterCard).performClick();
        // The water-card screen itself is never started; the test only waits up to three seconds
        // for the intent the click produced.
        Intent water = AppRun.nextStarted(card, 3000);
        assertEquals("com.us150804.youlife.watercard.mvp.view.activity.WaterCardManagerActivity", water.getComponent().getClassName());

        Activity coupons = MeRun.open(card, R.id.tvFavourable);
        MeRun.assertShows(MeRun.screen(coupons), "洗衣8折券");
        // rowOf climbs from the coupon's name to the nearest ancestor holding the row's click
        // area, so the click goes to that area rather than to the text.
        Activity coupon = MeRun.open(coupons, MeRun.rowOf(MeRun.screen(coupons), "洗衣8折券", R.id.act_coupon_ll));
        assertTrue(coupon instanceof CouponInfoActivity);
        assertEquals("洗衣8折券", ((TextView) coupon.findViewById(R.id.coupName)).getText().toString());
        assertTrue(((ImageView) coupon.findViewById(R.id.qrCode)).getDrawable() instanceof BitmapDrawable);

        Activity packets = MeRun.open(card, R.id.tvRedCard);
        MeRun.assertShows(MeRun.screen(packets), "幸福家园物业");
        MeRun.rowOf(MeRun.screen(packets), "幸福家园物业", R.id.act_redenv_ll).performClick();
        assertTrue(AppRun.waitFor(() -> MeRun.dialog() != null && MeRun.dialog().findViewById(R.id.redpack) != null, 3000));
        MeRun.dialog().findViewById(R.id.redpack).performClick();
        Activity opened = AppRun.start(AppRun.nextStarted(packets, 5000));
        assertTrue(opened instanceof MyRedevnInfoActivity);
        MeRun.assertShows(MeRun.screen(opened), "1.88");
        // Claiming sets the user ticket's state to 1 in the backend.
        assertEquals(1, MeRun.row("usertickets", "userticketid", "9001").get("state").getAsInt());
        BigDecimal balance = Backend.start().state.table("wallets").getAsJsonObject("10001").get("balance").getAsBigDecimal();
        // compareTo is used because BigDecimal.equals would treat 14.38 and 14.380 as different.
        assertEquals(0, balance.compareTo(new BigDecimal("14.38")));
    }
}
