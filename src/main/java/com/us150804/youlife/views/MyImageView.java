/*
 * Keeps the image view square by measuring it with the width spec for both dimensions, so its
 * height follows whatever width the parent offers.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView as tall as it is wide */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of exactly 100 dp gives a height of 100 dp; any height set in the
        // layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
