// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader), written from the app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image (a path/URL object from the list) into the page's ImageView. */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
