package com.us150804.youlife.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image-loading listener of the list adapters: keeps every bitmap it saw loaded, so the screen can
 * free them all at once with cleanBitmapList when it closes.
 */
public class ReleaseBitmap extends SimpleImageLoadingListener {

    private final List<Bitmap> mBitmapList = new ArrayList<Bitmap>();

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            mBitmapList.add(loadedImage);
        }
    }

    public void cleanBitmapList() {
        for (Bitmap bitmap : mBitmapList) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        mBitmapList.clear();
    }
}
