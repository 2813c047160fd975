package com.us150804.youlife.propertypay;

import android.content.Intent;

import com.google.gson.Gson;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.widget.IndexBannerClick;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;

import org.simple.eventbus.EventBus;

import java.util.Collections;

/** Test helper for the property part: the logged-in user's Home quick keys. */
public final class PropertyRun {
    private PropertyRun() {
    }

    /**
     * Starts the app, logs the seeded user in, lets the home tab reload the user's functions (as it does when the
     * user comes back to it) and taps the quick key through the home page's dispatcher; returns the screen it opens.
     */
    public static Intent tapQuickKey(String key, String featureId) {
        MainActivity main;
        try {
            main = AppRun.startApp();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        AppRun.logIn(main);
        EventBus.getDefault().post("", "extra_refresh_indexuserpower");
        AppRun.waitFor(() -> {
            UserPowerEntity p = JumpRightManager.INSTANCE.verifyUserPower(main, featureId);
            return p != null && JumpRightManager.INSTANCE.userHasPower(p);
        }, 8000);
        IndexQuickTabListEntity.ListBean item = new Gson().fromJson(
                "{\"key\":\"" + key + "\",\"type\":0,\"featureid\":\"" + featureId + "\"}", IndexQuickTabListEntity.ListBean.class);
        new IndexBannerClick(main).onQuickTabItemClick(Collections.singletonList(item), null, null, 0);
        return AppRun.nextStarted(main, 3000);
    }
}
