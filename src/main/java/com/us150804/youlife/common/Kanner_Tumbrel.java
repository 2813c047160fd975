package com.us150804.youlife.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picture carousel of the two-wheeler guide dialog: the given drawable pictures, one dot each, moving on
 * every 4 seconds until stopPlay.
 */
public class Kanner_Tumbrel extends Kanner_LifeDetail {

    public Kanner_Tumbrel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Kanner_Tumbrel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Kanner_Tumbrel(Context context) {
        this(context, null);
    }

    public void setImagesUrl(int[] images) {
        clearPages();
        for (int i = 0; i < images.length; i++) {
            addPage(i == 0).setImageResource(images[i]);
        }
        play();
    }

    /** Shows the picture at the given position */
    public void setUrl_title(int position) {
        if (position >= 0 && position < vp.getAdapter().getCount()) {
            vp.setCurrentItem(position);
        }
    }
}
