/*
 * A TextView that draws its text and then an offscreen bitmap on top holding the scaled mask.
 * Finger moves stroke a smoothed path with a CLEAR paint into that bitmap, which punches
 * transparent holes so the text shows through. ResetView rebuilds the bitmap at the view's size,
 * and both onSizeChanged and setMaskImage call it, so a mask set before layout still appears once
 * the view has a size. Each move also maps the touch point to screen coordinates and tests it
 * against the hint view's bounds.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Scratch card layer: the mask picture covers what lies under the view, and the finger scratches it
 * away with a stroke of setStrokeWidth. When the scratching first reaches the watched view
 * (enableAcrossMonitor), the listener is told once; ResetView puts the mask back.
 */
public class RubberView extends TextView {

    private Bitmap maskImage;
    private Bitmap layer;
    private Canvas layerCanvas;
    /**
     * CLEAR turns every pixel under the stroke fully transparent in the layer bitmap.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Grows across one gesture and is reset on each down, so every move redraws the whole stroke
     * since the finger landed.
     */
    private final Path path = new Path();
    /**
     * The previous touch point, stored after every event so the next move curves from it.
     */
    private float lastX, lastY;
    private View hintView;
    private OnAcrossHintViewListener acrossListener;
    /**
     * Set when the listener fires and cleared only by ResetView, so the listener is told once per
     * reset.
     */
    private boolean acrossNotified;

    public RubberView(Context context) {
        this(context, null);
    }

    public RubberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(40);
    }

    public void setMaskImage(Bitmap maskImage) {
        this.maskImage = maskImage;
        ResetView();
    }

    public void setStrokeWidth(int width) {
        erasePaint.setStrokeWidth(width);
    }

    public void enableAcrossMonitor(View hintView, OnAcrossHintViewListener listener) {
        this.hintView = hintView;
        this.acrossListener = listener;
    }

    /** Covers everything with the mask again */
    public void ResetView() {
        acrossNotified = false;
        path.reset();
        // createBitmap throws for a zero size. Before the first layout this step is skipped, and
        // onSizeChanged calls it again later.
        if (getWidth() > 0 && getHeight() > 0) {
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            if (maskImage != null) {
                // A null source rect takes the whole mask and stretches it to the view, so its
                // aspect ratio can change.
                layerCanvas.drawBitmap(maskImage, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ResetView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            // Drawn after super.onDraw, so the mask lies over the text.
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the last and current points, with the last point
                // as control. Example: last (0,0) and now (10,20) end the curve at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (layerCanvas != null) {
                    layerCanvas.drawPath(path, erasePaint);
                }
                checkAcross(x, y);
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true keeps the move events coming after the down.
        return true;
    }

    private void checkAcross(float x, float y) {
        if (hintView == null || acrossListener == null || acrossNotified) {
            return;
        }
        int[] me = new int[2];
        int[] hint = new int[2];
        getLocationOnScreen(me);
        hintView.getLocationOnScreen(hint);
        // Example: view at screen (100,200) and touch at (30,40) give (130,240), which is tested
        // against the hint bounds with the edges included.
        float sx = me[0] + x, sy = me[1] + y;
        if (sx >= hint[0] && sx <= hint[0] + hintView.getWidth() && sy >= hint[1] && sy <= hint[1] + hintView.getHeight()) {
            acrossNotified = true;
            acrossListener.onAcrossHintView(hintView);
        }
    }

    public interface OnAcrossHintViewListener {
        void onAcrossHintView(View view);
    }
}
