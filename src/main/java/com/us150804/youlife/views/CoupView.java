/*
 * Fits as many notches as the height allows, each 2 * radius tall with a gap before it, and
 * centres the column by splitting the leftover height. setWillNotDraw(false) is needed because a
 * LinearLayout otherwise skips onDraw.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Coupon card: its background with half-circle notches cut (drawn in white) along the left and
 * right edges.
 */
public class CoupView extends LinearLayout {

    private final Paint notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public CoupView(Context context) {
        this(context, null);
    }

    public CoupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 5 * density;
        gap = 4 * density;
        notchPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At density 1 the radius is 5 and the gap is 4, so a 100 px view fits (100 - 4) / 14 = 6
        // notches. Remain is then (96 - 84) / 2 = 6, which puts the first centre at 6 + 4 + 5 =
        // 15.
        int count = (int) ((getHeight() - gap) / (2 * radius + gap));
        if (count <= 0) {
            return;
        }
        float remain = (getHeight() - gap - count * (2 * radius + gap)) / 2;
        for (int i = 0; i < count; i++) {
            float y = remain + gap + radius + i * (2 * radius + gap);
            // Circles centred on x 0 and on the width are half clipped by the view bounds, which
            // leaves a half-circle on each edge.
            canvas.drawCircle(0, y, radius, notchPaint);
            canvas.drawCircle(getWidth(), y, radius, notchPaint);
        }
    }
}
