/*
 * Drives the scratch-card screen under Robolectric against the in-process Backend, whose state
 * each test seeds before it opens ScratchCardActivity. Each test first logs in through AppRun and
 * adds win records to the backend's drawrecords list. It then starts the activity with the
 * readytime and frequency extras and polls with AppRun.waitFor until the asynchronous fetches
 * reach the views. NATIVE graphics mode makes drawing produce real pixels, which the scratch test
 * samples to check that the prize is left uncovered.
 */
package com.us150804.youlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 抽奖: the neighbours' wins listed, a scratch draws a prize, and the prize words stay uncovered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardTest {
    @Test
    public void listsWinnersAndDraws() throws Exception {
        // The wallet read below belongs to user 10001, the account whose balance the draw is
        // expected to raise.
        AppRun.logIn(AppRun.startApp());
        // Backend.start() hands back the same live state on each call, so records added to this
        // list are what the screen's winners fetch returns. They go in before the activity starts,
        // so its first fetch already sees them.
        JsonArray wins = Backend.start().state.list("drawrecords");
        JsonObject wallet = Backend.start().state.table("wallets").getAsJsonObject("10001");
        // Captured before the draw so the check after it can expect exactly 10 more, the value the
        // prize text names.
        int points = wallet.get("integral").getAsInt();
        // 10002 is added before 10003. The wait below expects 王五 above 李四, and the last test shows
        // that 10002 is displayed as 李四, so the record added later is listed first.
        for (String who : new String[]{"10002", "10003"}) {
            JsonObject win = new JsonObject();
            win.addProperty("id", who);
            win.addProperty("userid", who);
            win.addProperty("prizename", "20积分");
            win.addProperty("systime", "2024-01-01 10:00:00");
            wins.add(win);
        }
        Activity card = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class)
                .putExtra("readytime", 1).putExtra("frequency", 1));
        View rubber = card.findViewById(R.id.rubb), screen = card.getWindow().getDecorView();
        // The two conditions are waited for together because the draw count and the winners ticker
        // come from separate fetches. Blank lines separate the entries in autoVText1.
        assertTrue(AppRun.waitFor(() -> "今日还可抽奖3次".equals(AppRun.text(card, R.id.numScr))
                && ((TextView) ((ScratchCardActivity) card).autoVText1.getCurrentView()).getText().toString().startsWith("王五\n\n李四"), 5000));
        View mall = card.findViewById(R.id.toMall);
        int[] at = new int[2];
        mall.getLocationInWindow(at);
        // The mall button must have a height and its bottom must lie inside the decor view, so it
        // is not pushed off the bottom of the screen.
        assertTrue(mall.getHeight() > 0 && at[1] + mall.getHeight() <= screen.getHeight());

        // a stroke across the middle of the card scratches it there and draws: one draw fewer, the prize shown and not covered again
        long t = SystemClock.uptimeMillis();
        // The stroke is four events, each 20 ms after the previous one: DOWN 10 px from the left
        // edge, then MOVE, MOVE and UP 10 px from the right edge, all at half height. With a width
        // of 300, for example, DOWN is at x 10 and the rest at x 290.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            rubber.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, action, action == MotionEvent.ACTION_DOWN ? 10 : rubber.getWidth() - 10, rubber.getHeight() / 2, 0));
        }
        assertTrue(AppRun.waitFor(() -> "今日还可抽奖2次".equals(AppRun.text(card, R.id.numScr)), 5000));
        assertEquals("10积分", AppRun.text(card, R.id.scratchResult));
        assertEquals(points + 10, wallet.get("integral").getAsInt());
        // The condition never holds, so this only lets 300 ms of looper work run before the view
        // is rendered.
        AppRun.waitFor(() -> false, 300);
        Bitmap shown = Bitmap.createBitmap(rubber.getWidth(), rubber.getHeight(), Bitmap.Config.ARGB_8888);
        rubber.draw(new Canvas(shown));
        // The unsigned shift leaves only the alpha byte, so opaque gives 255 and 0 means the
        // centre, which the stroke crossed, is fully transparent.
        assertEquals(0, shown.getPixel(rubber.getWidth() / 2, rubber.getHeight() / 2) >>> 24);
    }

    @Test
    public void theWinnersListIsFetchedOverHttps() throws Exception {
        AppRun.logIn(AppRun.startApp());
        Backend backend = Backend.start();
        ScratchCardActivity card = (ScratchCardActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class)
                .putExtra("readytime", 1).putExtra("frequency", 1));
        // The backend log records host and path, and the cleartext log must never record this
        // request.
        assertTrue(AppRun.waitFor(() -> backend.log.toString().contains("api.app.example /drawrecord/getsysrecordlist"), 5000));
        assertFalse(backend.cleartext.toString().contains("api.app.example /drawrecord/getsysrecordlist"));
    }

    @Test
    public void aPrizeNameWithACommaStaysInItsColumn() throws Exception {
        AppRun.logIn(AppRun.startApp());
        JsonObject win = new JsonObject();
        win.addProperty("id", "10002");
        win.addProperty("userid", "10002");
        win.addProperty("prizename", "5积分,1张券");
        win.addProperty("systime", "2024-01-01 10:00:00");
        // The comma sits inside a single prize name and must not be taken as a field separator.
        Backend.start().state.list("drawrecords").add(win);
        ScratchCardActivity card = (ScratchCardActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class)
                .putExtra("readytime", 1).putExtra("frequency", 1));
        assertTrue(AppRun.waitFor(() -> ((TextView) card.autoVText1.getCurrentView()).getText().toString().startsWith("李四"), 5000));
        // autoVText2 holds the prize column, and the whole name including the comma has to start
        // it.
        assertTrue(((TextView) card.autoVText2.getCurrentView()).getText().toString().startsWith("5积分,1张券"));
    }
}
