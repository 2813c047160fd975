/*
 * Opens the photo viewer at index 0 with the owning activity's URL list, which is read at click
 * time. The list is null until detail data has loaded and then holds up to three URLs.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.views.PhotoViewerShowActivity;

//查看图片
class TumbrelDetailPhotoOneListener implements View.OnClickListener {
    final TumbrelDetail activity;
    TumbrelDetailPhotoOneListener(TumbrelDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
        intent.putExtra("position", 0);
        intent.putStringArrayListExtra("imgurl", activity.url);
        activity.startActAnim(intent);
    }
}
