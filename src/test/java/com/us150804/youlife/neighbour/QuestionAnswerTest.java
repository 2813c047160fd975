package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.SearchPostsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My question, opened from my page: adopting a neighbour's answer as the best one pays the reward to its author. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    @Test
    public void adoptsTheBestAnswer() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighberFragment.mFragments != null, 3000));
        ViewGroup indicator = main.findViewById(R.id.id_stickynavlayout_indicator);
        indicator.getChildAt(3).findViewById(R.id.title).performClick();
        Activity mine = AppRun.start(AppRun.nextStarted(main, 3000));
        ListView posts = mine.findViewById(R.id.loadmoreLV);
        assertTrue(pass(() -> rows(posts) == 1, 8000));
        int at = posts.getHeaderViewsCount();
        assertEquals("孩子明年上幼儿园，求推荐", ((Map<?, ?>) posts.getAdapter().getItem(at)).get("content"));
        posts.performItemClick(posts.getAdapter().getView(at, null, posts), at, 0);
        Intent open = AppRun.nextStarted(mine, 3000);
        assertEquals(Neigh_QuestionDetail.class.getName(), open.getComponent().getClassName());
        Activity question = AppRun.start(open);

        ListView answers = question.findViewById(R.id.listview_pinglun);
        assertTrue(pass(() -> rows(answers) == 1, 8000));
        int first = answers.getHeaderViewsCount();
        View row = answers.getAdapter().getView(first, null, answers);
        assertEquals("阳光幼儿园不错，老师很耐心", ((TextView) row.findViewById(R.id.txt_content)).getText().toString());
        TextView adopt = row.findViewById(R.id.txt_caina);
        assertEquals(View.VISIBLE, adopt.getVisibility());
        double before = backend.state.table("wallets").has("10002")
                ? backend.state.table("wallets").getAsJsonObject("10002").get("balance").getAsDouble() : 0;
        adopt.performClick();
        JsonObject post = null;
        for (com.google.gson.JsonElement e : backend.state.list("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("p4")) {
                post = e.getAsJsonObject();
            }
        }
        JsonObject asked = post;
        assertTrue(pass(() -> asked.has("agreeid"), 5000));
        assertEquals("c2", asked.get("agreeid").getAsString());
        assertEquals(before + 5.0, backend.state.table("wallets").getAsJsonObject("10002").get("balance").getAsDouble(), 0.001);
    }
}
