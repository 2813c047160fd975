/*
 * Shows one tapped image in the photo viewer. The url given at construction becomes a one-item
 * list, and the viewer opens at position 0, its only entry.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
    final String url;
    final PersonalPageActivity activity;

    @Override
    public void onClick(View v) {
        // The viewer takes a list of urls, so even a single picture is wrapped in one.
        ArrayList<String> listUrl = new ArrayList<>();
        listUrl.add(url);
        Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
        intent.putExtra("position", 0);
        intent.putStringArrayListExtra("imgurl", listUrl);
        activity.startActAnim(intent);
    }

    ImageClickListener(final PersonalPageActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

}
