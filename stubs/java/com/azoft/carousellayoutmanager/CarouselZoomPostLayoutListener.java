// Stand-in for CarouselLayoutManager 1.2 (com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener), written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Shrinks items by their distance from the centre (one item away: 3/4 size, two: 3/5...). */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + Math.abs(itemPositionToCenterDiff) / 3f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
