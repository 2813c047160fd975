package com.us150804.youlife.index;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    @Test
    public void dashboardShowsEverySection() throws Exception {
        MainActivity main = AppRun.startApp();
        RecyclerView quick = main.findViewById(R.id.rvQuickTab);
        RecyclerView news = main.findViewById(R.id.rvNews);
        AppRun.waitFor(() -> quick.getAdapter().getItemCount() > 0 && news.getAdapter().getItemCount() > 0, 8000);
        AppRun.screenshot(main, "home");
        System.out.println("quick " + quick.getAdapter().getItemCount() + " h=" + quick.getHeight() + " news h=" + news.getHeight());
        System.out.println(((TextView) main.findViewById(R.id.tvNoticeTitle1)).getText());
        System.out.println(((TextView) main.findViewById(R.id.tvTitle)).getText());
    }
}
