package com.us150804.youlife.views;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.webview.mvp.WebManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old web container (news articles): a page shows its pictures full-screen through the app's JS interface. */
@RunWith(RobolectricTestRunner.class)
public class OldWebContainerTest {

    @Test
    public void anArticleShowsItsPicturesFullScreen() throws Exception {
        MainActivity main = AppRun.startApp();
        WebManager.INSTANCE.toWebViewOld1(main, "https://apis.community-app.example/news/1.html", "社区新闻");
        Intent intent = AppRun.nextStarted(main, 3000);
        assertEquals(ActWebView.class.getName(), intent.getComponent().getClassName());
        Activity article = AppRun.start(intent);
        // the X5 web view runs its pages in the system web view it wraps
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) article.findViewById(R.id.Detail_wv)).getView();

        // what the page's script does: ustimes.showimage({piclist, currentIndex})
        Object ustimes = shadowOf(page).getJavascriptInterface("ustimes");
        JSONObject pictures = new JSONObject().put("currentIndex", 1).put("piclist", new JSONArray()
                .put(new JSONObject().put("picurl", "https://images.example/news/1a.png"))
                .put(new JSONObject().put("picurl", "https://images.example/news/1b.png")));
        Method showimage = ustimes.getClass().getMethod("showimage", String.class);
        showimage.setAccessible(true);
        showimage.invoke(ustimes, pictures.toString());

        Intent viewer = AppRun.nextStarted(article, 3000);
        assertEquals(PhotoViewerShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(new ArrayList<>(Arrays.asList("https://images.example/news/1a.png", "https://images.example/news/1b.png")),
                viewer.getStringArrayListExtra("imgurl"));
        assertTrue(AppRun.start(viewer) instanceof PhotoViewerShowActivity);
    }
}
