package com.us150804.youlife.controlview;

import android.graphics.RectF;

/**
 * Where a picture is shown on screen (its frame and the picture's bounds within it).
 */
public class Info {
    public RectF mRect = new RectF();
    public RectF mImgRect = new RectF();
}
