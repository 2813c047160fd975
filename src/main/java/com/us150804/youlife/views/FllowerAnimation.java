/*
 * Animates COUNT copies of one bitmap falling down the view while swaying sideways, driven by a
 * progress value from 0 to 1. The constructor picks each copy's start column, sway and delay once.
 * startAnimation runs a ValueAnimator that stores progress and invalidates the view, and onDraw
 * places every copy from that value. Nothing is drawn before the first update or after progress
 * reaches 1.
 */
package com.us150804.youlife.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.util.Random;

/**
 * Full-screen effect of the chat: copies of a picture (the drawable id given) fall from the top of
 * the view to its bottom, swaying, for a few seconds.
 */
public class FllowerAnimation extends View {

    private static final int COUNT = 20;
    private static final long DURATION = 4000;

    private final Bitmap bitmap;
    /**
     * Fractions of the view width, in [0, 1), turned into pixels at draw time.
     */
    private final float[] startX = new float[COUNT];
    private final float[] sway = new float[COUNT];
    private final float[] delay = new float[COUNT];
    private float progress;

    public FllowerAnimation(Context context, int drawableId) {
        super(context);
        bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        Random random = new Random();
        for (int i = 0; i < COUNT; i++) {
            startX[i] = random.nextFloat();
            // Sway amplitude in [-0.1, 0.1) of the view width; its sign sets which way the copy
            // swings first.
            sway[i] = (random.nextFloat() - 0.5f) * 0.2f;
            // Start delay in [0, 0.5) of the whole run, so every copy still has at least half the
            // run left to fall.
            delay[i] = random.nextFloat() * 0.5f;
        }
    }

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At progress 1 nothing is drawn, so the final frame clears all copies.
        if (bitmap == null || progress <= 0f || progress >= 1f) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            // Rescales progress so each copy makes its whole fall in the time left after its
            // delay. For example, delay 0.25 at progress 0.5 gives p = 0.25 / 0.75 ≈ 0.33.
            float p = (progress - delay[i]) / (1f - delay[i]);
            if (p <= 0f) {
                continue;
            }
            // One full sine period over the fall, so a copy swings out and back once.
            float x = (startX[i] + sway[i] * (float) Math.sin(p * Math.PI * 2)) * getWidth();
            // Moves from one bitmap height above the top at p = 0 to the bottom edge at p = 1.
            float y = -bitmap.getHeight() + p * (getHeight() + bitmap.getHeight());
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y, null);
        }
    }
}
