/*
 * Opens the photo viewer at index 1 with the owning activity's URL list at click time. That list
 * holds a second URL only when two or three pictures were loaded.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.views.PhotoViewerShowActivity;

class TumbrelDetailPhotoTwoListener implements View.OnClickListener {
    final TumbrelDetail activity;
    TumbrelDetailPhotoTwoListener(TumbrelDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
        intent.putExtra("position", 1);
        intent.putStringArrayListExtra("imgurl", activity.url);
        activity.startActAnim(intent);
    }
}
