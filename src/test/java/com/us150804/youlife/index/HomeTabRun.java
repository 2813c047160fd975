package com.us150804.youlife.index;

import android.support.v7.widget.RecyclerView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;

/** What the home tab's tests share: the main screen of a logged-in user. */
public final class HomeTabRun {
    private HomeTabRun() {
    }

    /** the main screen as the log-in screen reopens it once the user is in, its home page loaded */
    public static MainActivity loggedIn() throws Exception {
        MainActivity guest = AppRun.startApp();
        AppRun.logIn(guest);
        guest.goMainActivity();
        MainActivity main = (MainActivity) AppRun.start(AppRun.nextStarted(guest, 3000));
        // loaded: the grid is filled and the stand-in has had no request for a moment
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        Backend backend = Backend.start();
        int[] seen = {-1};
        long[] since = {0};
        AppRun.waitFor(() -> {
            if (backend.log.size() != seen[0]) {
                seen[0] = backend.log.size();
                since[0] = System.currentTimeMillis();
                return false;
            }
            return grid.getAdapter().getItemCount() == 8 && !grid.hasPendingAdapterUpdates() && System.currentTimeMillis() - since[0] > 300;
        }, 8000);
        return main;
    }
}
