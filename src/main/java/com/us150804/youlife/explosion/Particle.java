package com.us150804.youlife.explosion;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

/**
 * One dot of an explosion: it starts at its block of the exploded view and flies outward from the
 * centre while it fades and shrinks, as the progress runs from 0 to 1.
 */
public class Particle {

    private static final Random random = new Random();

    float cx;
    float cy;
    float radius;
    int color;
    float alpha;

    private float startX;
    private float startY;
    private float startRadius;
    private float dx;
    private float dy;

    public static Particle generateParticle(int color, Rect bound, Point point) {
        Particle particle = new Particle();
        particle.color = color;
        particle.alpha = 1f;
        particle.startRadius = 4f;
        particle.radius = particle.startRadius;
        particle.startX = bound.left + point.x * 8 + 4;
        particle.startY = bound.top + point.y * 8 + 4;
        particle.cx = particle.startX;
        particle.cy = particle.startY;
        float spread = Math.max(bound.width(), bound.height());
        particle.dx = (particle.startX - bound.exactCenterX()) * (1 + random.nextFloat()) + (random.nextFloat() - 0.5f) * spread * 0.3f;
        particle.dy = (particle.startY - bound.exactCenterY()) * (1 + random.nextFloat()) + (random.nextFloat() - 0.5f) * spread * 0.3f;
        return particle;
    }

    public void advance(Float factor) {
        cx = startX + dx * factor;
        cy = startY + dy * factor;
        radius = startRadius * (1f - factor / 2f);
        alpha = 1f - factor;
    }
}
