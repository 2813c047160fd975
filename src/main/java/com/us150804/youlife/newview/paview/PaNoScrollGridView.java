/*
 * A grid view that measures to its full content height instead of scrolling, so that all of its
 * rows show when it sits inside another scrolling container.
 */
package com.us150804.youlife.newview.paview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PaNoScrollGridView extends GridView {
    public PaNoScrollGridView(Context context) {
        super(context);
    }

    public PaNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Shifting by two gives 536870911, which fits the size bits of a measure spec and leaves
        // the top two bits for the AT_MOST mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
