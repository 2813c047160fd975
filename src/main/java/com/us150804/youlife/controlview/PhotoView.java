/*
 * Starts fit-centered. The first pinch copies the current image matrix and switches to MATRIX
 * scaling, so zooming continues from what is on screen. mScale tracks the total zoom and is
 * clamped to 1 to 4. mMatrix builds up each step's relative factor around the pinch focus. getInfo
 * reports the view bounds and the drawable's bounds mapped through the current image matrix.
 */
package com.us150804.youlife.controlview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView of the picture viewer: the picture fits the view and can be zoomed with two fingers
 * (1x to 4x).
 */
public class PhotoView extends ImageView {

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total and then turns it into a relative step. At 3.5x a factor of
                // 1.5 would give 5.25, which is clamped to 4, so the step is 4 / 3.5, about 1.14.
                float next = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                float factor = next / mScale;
                mScale = next;
                // Happens only once. The matrix that FIT_CENTER computed becomes the starting
                // point, so switching modes does not move the picture.
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Consumes the event while a pinch is in progress; otherwise the normal ImageView
        // handling, including click listeners, applies.
        return mScaleDetector.isInProgress() || super.onTouchEvent(event);
    }

    /** Where the picture is now shown */
    public Info getInfo() {
        Info info = new Info();
        info.mRect.set(0, 0, getWidth(), getHeight());
        if (getDrawable() != null) {
            // Mapping the intrinsic bounds through the image matrix gives the picture's rectangle
            // in view coordinates, including any zoom.
            RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getImageMatrix().mapRect(r);
            info.mImgRect.set(r);
        }
        return info;
    }
}
