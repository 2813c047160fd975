/*
 * Tests one's own post from its detail screen. arrangePost adds a post owned by the logged-in
 * user, and openNewest opens it from the city feed. The title's menu is used twice. First it
 * shares the post to WeChat friends, which the server records in "shares" with the post's page
 * URL. Then it deletes the post after a confirm dialog. The test checks that the server drops the
 * post, that the detail finishes and that the city feed no longer heads with it.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighberTabFragment;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.neighbour.CarportPostTest.arrangePost;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.PublishPostTest.postWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One's own post from its detail's "more" menu: shared to WeChat friends (reported with its page), then deleted (and gone from the feed). */
@RunWith(RobolectricTestRunner.class)
public class OwnPostTest {

    /**
     * Returns true when any stored share has exactly this gotourl and a totype of "1".
     */
    static boolean shared(Backend b, String url) {
        for (JsonElement e : b.state.list("shares")) {
            if (e.getAsJsonObject().get("gotourl").getAsString().equals(url) && e.getAsJsonObject().get("totype").getAsString().equals("1")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sharesThenDeletesOwnPost() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // userid 10001 is the logged-in user, so the post is one's own. Its latest releasetime
        // puts it first for openNewest.
        arrangePost(backend, "{id:'p7',userid:'10001',posttype:0,title:'',content:'楼下新开了一家面包店，味道不错',piclist:[],"
                + "communityid:'1',tagsname:'',releasetime:'2026-12-15 09:00:00',state:0,redid:'',pvcount:0}");
        Activity detail = AppRun.start(CarportPostTest.openNewest(main, "p7"));
        // With posttype 0, the common detail screen opens.
        assertEquals(Neigh_CommonDetail.class, detail.getClass());
        TextView content = detail.findViewById(R.id.content_txt);
        assertTrue(pass(() -> "楼下新开了一家面包店，味道不错".equals(content.getText().toString()), 8000));

        // share: the menu's 转发, then WeChat friends; the share is reported with the post's page
        AppRun.titleButton(detail, R.id.title, "btn_right").performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // On one's own post, btn_jb reads as delete, while in HousePostTest the same button
        // reports.
        assertEquals("删  除", ((TextView) menu.findViewById(R.id.btn_jb)).getText().toString());
        menu.findViewById(R.id.btn_zf).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Share_LinearLayout_weixin).performClick();
        // The recorded share carries the post's page URL with postid=p7.
        assertTrue(pass(() -> shared(backend, "http://api.example/APP/pptReleaseDetailsShare.html?postid=p7"), 5000));

        // delete: the menu's 删除, confirmed
        AppRun.titleButton(detail, R.id.title, "btn_right").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_jb).performClick();
        // The second dialog's yes button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_my_frame_yes).performClick();
        assertTrue(pass(() -> postWith(backend, "楼下新开了一家面包店，味道不错") == null, 5000));
        // The detail screen finishes once the delete is done.
        assertTrue(pass(detail::isFinishing, 3000));
        assertNull(postWith(backend, "楼下新开了一家面包店，味道不错"));
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        // The city feed must refresh so that its first row is no longer p7.
        assertTrue(pass(() -> !"p7".equals(city.allPost.get(0).get("id")), 5000));
    }
}
