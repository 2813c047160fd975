package com.us150804.youlife.base.imagepicker;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the thumbnails of the picture grids; stopRunTask stops the loads still running before the
 * picker opens.
 */
public class USSImageLoader {

    private static final USSImageLoader INSTANCE = new USSImageLoader();

    public static USSImageLoader getInstance() {
        return INSTANCE;
    }

    public void stopRunTask() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().stop();
        }
    }
}
