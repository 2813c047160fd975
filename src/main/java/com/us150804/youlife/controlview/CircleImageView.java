/*
 * Clips an ImageView's drawing to a circle centered in the view. Its radius is half the smaller of
 * the padded width and height. The clip path is rebuilt on every draw, so size changes need no
 * extra handling.
 */
package com.us150804.youlife.controlview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a circle (avatars).
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Half the smaller inner side. For a 100 by 80 view with 10 padding all round this is min(80,
     * 60) / 2 = 30. The border subclass uses it to line up with the clip.
     */
    protected float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset so that circles from earlier frames do not pile up in the reused path.
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius(), Path.Direction.CW);
        // Save and restore limit the clip to the image, so anything drawn afterwards, such as a
        // subclass border, is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
