/*
 * A ViewPager subclass with the two standard constructors and no change to paging, measuring or
 * touch handling.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Pager of the chat emoticon pages. */
public class FaceViewPager extends ViewPager {

    public FaceViewPager(Context context) {
        super(context);
    }

    public FaceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
