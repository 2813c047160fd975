/*
 * Refresh layout that stops intercepting once a gesture turns out to be horizontal, leaving it to
 * a horizontally paging child. onInterceptTouchEvent records the down point and compares
 * horizontal and vertical travel on each move. After a horizontal decision a flag keeps
 * interception off until the gesture ends; otherwise SwipeRefreshLayout's own logic decides.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /*ViewPager和SwipeRefreshLayout冲突解决*/
    private float startY;
    private float startX;
    private final int mTouchSlop;
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The scaled touch slop is how far, in pixels, a finger may move before the motion counts
        // as a drag.
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal it stays that way, even if later moves turn
                // vertical.
                if (mIsVpDragger) {
                    return false;
                }
                final float endY = ev.getY();
                final float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                // 如果X轴位移大于Y轴位移，那么将事件交给ViewPager处理。
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    // Horizontal wins only past the slop and over the vertical travel. With a slop
                    // of 16, a move of 30 across and 10 down sets the flag, but 30 across and 40
                    // down does not.
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared at the end of each gesture, and again on the next down, so the decision
                // never carries over.
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
