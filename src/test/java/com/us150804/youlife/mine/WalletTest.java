/*
 * Covers the new wallet screen: it shows the balance and history, then withdraws to WeChat through
 * the withdraw screen, its confirm dialog and BalanceWithdrawSuccessActivity. Results are read
 * straight from the backend's wallets and balancelogs tables. Amounts are compared with BigDecimal
 * compareTo or signum, so 10 and 10.00 count as equal. The second test runs in a German locale,
 * where the Me tab writes a decimal comma but the amount sent still has to parse.
 */
package com.us150804.youlife.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.view.activity.BalanceWithdrawSuccessActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet: balance and history, withdrawing to the bound WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Reads user 10001's balance straight from the backend, so the checks do not depend on what
     * any screen shows.
     */
    private static BigDecimal balance() {
        return Backend.start().state.table("wallets").getAsJsonObject("10001").get("balance").getAsBigDecimal();
    }

    @Test
    public void showsHistoryAndWithdrawsToWeChat() throws Exception {
        com.us150804.youlife.index.mvp.view.activity.MainActivity main = MeRun.meTab();
        Activity wallet = MeRun.open(main, R.id.llMoney);
        MeRun.assertShows(MeRun.screen(wallet), "红包奖励");
        // The starting balance is 12.50, which the amounts below are measured against.
        assertEquals("12.50", ((TextView) wallet.findViewById(R.id.tvMeBalanceNow)).getText().toString());

        wallet.findViewById(R.id.tvMeBalanceWithdraw).performClick();
        // The withdraw option labelled 微信零钱 appears only after the tap, so the test waits for its
        // text before opening it.
        Activity withdraw = MeRun.open(wallet, MeRun.withTextSoon("微信零钱"));
        ((EditText) withdraw.findViewById(R.id.etBalanceWithdraw)).setText("20");
        withdraw.findViewById(R.id.tvBalanceWithdraw).performClick();
        // 20 is more than 12.50, so the screen shows the over-balance tip instead of a confirm
        // dialog.
        assertEquals("输入金额超过余额", ((TextView) withdraw.findViewById(R.id.tvBalanceWithdrawTips)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.etBalanceWithdraw)).setText("2.5");
        withdraw.findViewById(R.id.tvBalanceWithdraw).performClick();
        MeRun.clickText(MeRun.dialog(), "确认");
        Activity done = AppRun.start(AppRun.nextStarted(withdraw, 5000));
        assertTrue(done instanceof BalanceWithdrawSuccessActivity);
        // 12.50 minus 2.5 leaves 10; compareTo ignores scale, so 10.00 passes too.
        assertEquals(0, balance().compareTo(BigDecimal.TEN));
        JsonObject log = MeRun.row("balancelogs", "title", "提现");
        // The history row stores the withdrawal as a negative amount.
        assertEquals(0, log.get("money").getAsBigDecimal().compareTo(new BigDecimal("-2.50")));
    }

    /**
     * The "de" qualifier puts the app in a locale that writes decimals with a comma.
     */
    @Test
    @Config(qualifiers = "de")
    public void withdrawsAllOnAPhoneWritingDecimalCommas() throws Exception {
        com.us150804.youlife.index.mvp.view.activity.MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        main.findViewById(R.id.ll_me).performClick();
        // the Me tab shows the balance the phone's way
        assertTrue(AppRun.waitFor(() -> "12,50".contentEquals(((TextView) MeRun.me(main).findViewById(R.id.tvMoney)).getText()), 8000));
        Activity wallet = MeRun.open(main, R.id.llMoney);
        MeRun.assertShows(MeRun.screen(wallet), "红包奖励");
        wallet.findViewById(R.id.tvMeBalanceWithdraw).performClick();
        Activity withdraw = MeRun.open(wallet, MeRun.withTextSoon("微信零钱"));
        withdraw.findViewById(R.id.tvBalanceWithdrawAll).performClick();
        // Withdraw-all fills the field with a point, not the locale's comma, so the amount parses
        // when sent.
        assertEquals("12.50", ((EditText) withdraw.findViewById(R.id.etBalanceWithdraw)).getText().toString());
        withdraw.findViewById(R.id.tvBalanceWithdraw).performClick();
        MeRun.clickText(MeRun.dialog(), "确认");
        assertTrue(AppRun.start(AppRun.nextStarted(withdraw, 5000)) instanceof BalanceWithdrawSuccessActivity);
        // The whole 12.50 is withdrawn, leaving zero.
        assertEquals(0, balance().signum());
    }
}
