package com.us150804.youlife.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picture file scaled down by a power of two so that it is not much taller than needed.
 */
public class BitmapUtils {

    public static Bitmap getCompressedBitmap(String path, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (reqHeight > 0) {
            while (options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
