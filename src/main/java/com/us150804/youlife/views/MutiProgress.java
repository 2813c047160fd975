/*
 * Draws a grey rounded track across the whole view, then a red rounded fill whose width is
 * currNodeNO / nodeNum of the view, capped at full width. Each setter stores its value and
 * redraws, so they can be called in either order.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vote bar of a poll option: filled for currNodeNO out of nodeNum (this option's votes of all votes).
 */
public class MutiProgress extends View {

    private int nodeNum;
    private int currNodeNO;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MutiProgress(Context context) {
        this(context, null);
    }

    public MutiProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        fgPaint.setColor(Color.parseColor("#F24F4F"));
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
        invalidate();
    }

    public void setCurrNodeNO(int currNodeNO) {
        this.currNodeNO = currNodeNO;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as corner radius gives the track round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // The fill is skipped when either count is zero or negative, which also avoids dividing by
        // zero.
        if (nodeNum > 0 && currNodeNO > 0) {
            // For example, 3 of 12 votes on a 200 px bar gives a 50 px fill. The min caps the fill
            // at full width when currNodeNO exceeds nodeNum.
            rect.right = getWidth() * Math.min(1f, (float) currNodeNO / nodeNum);
            canvas.drawRoundRect(rect, radius, radius, fgPaint);
        }
    }
}
