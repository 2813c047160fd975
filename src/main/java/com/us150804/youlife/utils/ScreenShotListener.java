/*
 * Turns a tap on the screenshot thumbnail into opening ScreenShotEditActivity with that
 * screenshot's file path.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.us150804.youlife.views.screenshot.ScreenShotEditActivity;

class ScreenShotListener implements View.OnClickListener{
    final Activity activity;
    final String path;
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, ScreenShotEditActivity.class);
        // The path travels under the extra key "shot_path_key", so the edit screen must read the
        // same key to find the image.
        intent.putExtra("shot_path_key", path);
        activity.startActivity(intent);
    }

    ScreenShotListener(Activity context, String path) {
        this.activity = context;
        this.path = path;
    }
}
