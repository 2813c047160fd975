/*
 * Draws a centred row of dots, one per adapter page, and tracks the selected page by registering
 * itself on the pager. setViewPager must be called before anything is drawn. Page-change callbacks
 * update mCurrentPage and redraw. Each callback is also forwarded to the optional mListener, so
 * the owner can still observe the pager.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a pager, one per page, the current one filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels is 3 dp: 3 px at density 1 and 9 px at density 3.
     */
    private final float mRadius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mPaintFill.setColor(Color.parseColor("#888888"));
        mPaintPage.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // This adds a listener rather than replacing one, so listeners the pager already has keep
        // receiving events.
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot plus the vertical padding and one extra pixel. The width is
        // whatever size the parent offers.
        int height = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is attached. Nothing is drawn either when
        // the adapter has no pages.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float gap = mRadius * 3;
        // Dots sit three radii apart, centre to centre, and the row is centred. With width 300,
        // radius 3 and count 3, gap is 9 and start is 150 - 9 = 141, so the dots fall at 141, 150
        // and 159.
        float start = getWidth() / 2f - (count - 1) * gap / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * gap, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // mCurrentPage changes only here. It starts at 0, so the first dot is filled before any
        // selection.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
