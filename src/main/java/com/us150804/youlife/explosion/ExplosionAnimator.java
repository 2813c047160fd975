/*
 * Turns a bitmap into a grid of coloured circles animated by a 0-to-1 fraction over
 * DEFAULT_DURATION milliseconds. Each draw call advances every particle to the current fraction,
 * paints it with its colour and scaled alpha, then invalidates the container to request the next
 * frame. Before start, draw paints nothing.
 */
package com.us150804.youlife.explosion;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ExplosionAnimator extends ValueAnimator {

    public static final int DEFAULT_DURATION = 1500;

    private Particle[][] mParticles;
    private Paint mPaint = new Paint();
    private View mContainer;

    public ExplosionAnimator(View container, Bitmap bitmap, Rect bound) {
        mContainer = container;
        setFloatValues(0f, 1f);
        setDuration(DEFAULT_DURATION);
        mParticles = generateParticles(bitmap, bound);
    }

    private Particle[][] generateParticles(Bitmap bitmap, Rect bound) {
        // one particle per 8x8 block of the bound
        int partW = bound.width() / 8, partH = bound.height() / 8;
        // Bitmap pixels per particle: a 160-pixel bound gives 20 columns, so a 400-pixel bitmap
        // samples x at 0, 20, ..., 380. A bound under 8 pixels makes the divisor 0 and throws
        // ArithmeticException.
        int pixPartW = bitmap.getWidth() / partW, pixPartH = bitmap.getHeight() / partH;
        Particle[][] particles = new Particle[partH][partW];
        for (int i = 0; i < partH; i++) {
            for (int j = 0; j < partW; j++) {
                int color = bitmap.getPixel(j * pixPartW, i * pixPartH);
                Point p = new Point(j, i);
                particles[i][j] = Particle.generateParticle(color, bound, p);
            }
        }
        return particles;
    }

    @SuppressLint("NewApi")
    public void draw(Canvas canvas) {
        if (!isStarted()) {
            return;
        }
        for (Particle[] particleArr : mParticles) {
            for (Particle particle : particleArr) {
                particle.advance((Float) getAnimatedValue());
                mPaint.setColor(particle.color);
                mPaint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.cx, particle.cy, particle.radius, mPaint);
            }
        }
        // Keeps frames coming while the animator is started; once it ends, the check at the top
        // returns early and the redraw chain stops.
        mContainer.invalidate();
    }

    @Override
    public void start() {
        super.start();
        mContainer.invalidate();
    }
}
