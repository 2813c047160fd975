/*
 * Draws a white stroke 2 dp wide on top of the circular image, after the parent has drawn the
 * clipped picture.
 */
package com.us150804.youlife.controlview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * CircleImageView with a white ring around the picture.
 */
public class CircleImageViewWithBorder extends CircleImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageViewWithBorder(Context context) {
        this(context, null);
    }

    public CircleImageViewWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Converts 2 dp to pixels; at density 3 this gives 6 px.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is cut by half the stroke so the ring's outer edge sits on the clip circle;
        // radius 30 with a 6 px stroke draws at 27.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius() - borderPaint.getStrokeWidth() / 2, borderPaint);
    }
}
