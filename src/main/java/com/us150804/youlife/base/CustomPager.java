/*
 * Lets finger swiping of a ViewPager be turned off on demand, while page changes made in code keep
 * working.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (setCanSlid(false)); pages then change only through
 * setCurrentItem.
 */
public class CustomPager extends ViewPager {

    private boolean canSlid = true;

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSlid(boolean canSlid) {
        this.canSlid = canSlid;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, both methods return false. The pager then neither takes
        // touches from its children nor handles its own, so taps still reach the pages.
        return canSlid && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSlid && super.onTouchEvent(ev);
    }
}
