/*
 * Opens the photo viewer at index 2 with the owning activity's URL list at click time. That list
 * holds a third URL only when exactly three pictures were loaded.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.views.PhotoViewerShowActivity;

class TumbrelDetailPhotoThreeListener implements View.OnClickListener {
    final TumbrelDetail activity;
    TumbrelDetailPhotoThreeListener(TumbrelDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
        intent.putExtra("position", 2);
        intent.putStringArrayListExtra("imgurl", activity.url);
        activity.startActAnim(intent);
    }
}
