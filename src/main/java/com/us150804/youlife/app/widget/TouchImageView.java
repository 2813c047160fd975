/*
 * ImageView whose image can be pinch-zoomed between 1x and 4x and dragged while zoomed. A
 * ScaleGestureDetector drives onScale, which on the first pinch switches to MATRIX scale type,
 * seeding mMatrix from the current fitted image matrix, then post-scales around the focus point.
 * onTouchEvent passes every event to the detector, pans only when zoomed and not pinching, and
 * always consumes the event. Zooming back to 1x resets the matrix and returns to FIT_CENTER.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放、单指拖动的 ImageView
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the fitted image, tracked separately because mMatrix already includes the
     * fit scale.
     */
    private float mScale = 1f;
    /**
     * Last pointer position, used to compute drag deltas.
     */
    private float mLastX, mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Copying the current image matrix keeps the fitted position, so switching to
                // MATRIX does not make the image jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float factor = detector.getScaleFactor();
                // Clamps the total scale, then recomputes the factor actually applied: at mScale
                // 3.5 a factor of 1.5 targets 5.25, is clamped to 4 and applied as 4 / 3.5 ≈ 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch and at 1x.
                if (!mScaleDetector.isInProgress() && mScale > MIN_SCALE) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag anchor moves to another pointer so the next MOVE
                // does not jump: index 1 when index 0 lifts, index 0 otherwise.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Every event is consumed so the detector keeps receiving the whole gesture.
        return true;
    }

    private void applyMatrix() {
        // At 1x the built-up matrix is discarded and the view returns to fitted display, so the
        // next pinch reseeds from the fitted matrix.
        if (mScale <= MIN_SCALE) {
            mMatrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setImageMatrix(mMatrix);
    }
}
