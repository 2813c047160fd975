/*
 * Refresh layout that does not steal horizontal drags and does not refresh while a linked view
 * group is scrolled away from its top. Interception tracks each gesture from its down event and
 * gives up once the motion is mostly horizontal. onTouchEvent disables refreshing when the group
 * is scrolled more than 1 pixel, and a touch listener on the group re-enables it at 1 pixel or
 * less.
 */
package com.us150804.youlife.views.superrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ScrollSuperRefreshLayout extends SuperSwipeRefreshLayout {

    private float startY;
    private float startX;

    private int mTouchSlop;
    /**
     * Set once a gesture is judged horizontal; keeps interception off until the next down, up or
     * cancel.
     */
    private boolean mIsVpDragger;
    private ViewGroup viewGroup;

    public ScrollSuperRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollSuperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (viewGroup != null && viewGroup.getScrollY() > 1) {
            // Both branches still pass the event to the parent class; only the enabled flag
            // differs.
            this.setEnabled(false);
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        // Replaces any touch listener already on the group, and viewGroup must be non-null here.
        // Returning false leaves the touch for the group to handle.
        this.viewGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ScrollSuperRefreshLayout.this.viewGroup.getScrollY() <= 1) {
                    ScrollSuperRefreshLayout.this.setEnabled(true);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();            //获取初始坐标
                startX = ev.getX();
                mIsVpDragger = false;             //还原标示
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;                   //已判定为水平拖动，直接不拦截
                }
                float dy = ev.getY();                       //获取当前坐标
                float dx = ev.getX();

                float moveY = Math.abs(dy - startY);   //竖直方向偏移量
                float moveX = Math.abs(dx - startX);   //水平方向偏移量

                //若偏移超出误差且x轴上的偏移量大于y轴上的，则为水平拖动，不拦截，交给子控件处理
                if (moveX > mTouchSlop && moveX > moveY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }


}
