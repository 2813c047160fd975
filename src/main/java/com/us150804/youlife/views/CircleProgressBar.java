/*
 * Draws a white arc that starts at the top and sweeps clockwise in proportion to progress, with
 * the percentage centred inside it. setProgress clamps the value and requests a redraw. onDraw
 * recomputes, on each pass, the largest square that fits the view.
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
 * Round upload progress over a chat picture: an arc of progress/100 of a circle and the percentage.
 */
public class CircleProgressBar extends View {

    private int progress;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so -5 becomes 0 and 150 becomes 100, and the sweep never passes a
        // full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The stroke width is subtracted so the stroke, which is centred on the oval edge, stays
        // inside the view. A 60x80 view with a 3 px stroke gets a 57 px square at left 1.5 and top
        // 11.5.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // Angle -90 is the top of the circle, and the sweep is 360 * progress / 100. For example,
        // 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, arcPaint);
        // Subtracting half of descent plus ascent moves the baseline so the text is vertically
        // centred on the middle of the view.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
