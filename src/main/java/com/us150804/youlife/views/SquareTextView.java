/*
 * Squares the TextView by measuring it with the width spec in both directions.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView as tall as it is wide */
public class SquareTextView extends TextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. An exact width of 200 px therefore yields a height
        // of 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
