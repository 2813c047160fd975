package com.us150804.youlife.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.views.ActWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old message list, reached the one way the code still has: a web page (the neighbour tab's banner) asking the
 * app through its JS bridge to show the user's own notices; a long press deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMessageListTest {

    static boolean hasNotice(Backend b, String id) {
        for (JsonElement e : b.state.list("usernotices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsMyNoticesFromAPageAndDeletesOne() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighberFragment.mFragments != null
                && main.findViewById(R.id.Main_No_Kanner_Image).hasOnClickListeners(), 8000));
        main.findViewById(R.id.Main_No_Kanner_Image).performClick();
        Intent page = AppRun.nextStarted(main, 3000);
        assertEquals(ActWebView.class.getName(), page.getComponent().getClassName());
        Activity web = AppRun.start(page);

        // the page's script: ustimes.showpersonal(<my id>)
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.Detail_wv);
        Object bridge = shadowOf((WebView) x5.getView()).getJavascriptInterface("ustimes");
        Method show = bridge.getClass().getMethod("showpersonal", String.class);
        show.setAccessible(true);
        show.invoke(bridge, "10001");
        Intent open = AppRun.nextStarted(web, 3000);
        assertEquals(PersonlertInfoActivity.class.getName(), open.getComponent().getClassName());
        Activity list = AppRun.start(open);
        RecyclerView rows = list.findViewById(R.id.personaView);
        assertTrue(pass(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && rows.findViewHolderForAdapterPosition(0) != null, 8000));
        assertTrue(PrivateChatTest.withText(rows.findViewHolderForAdapterPosition(0).itemView, "您的房屋认证已通过。") != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        PrivateChatTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(pass(() -> !hasNotice(backend, "3"), 5000));
    }
}
