/*
 * Covers the activity's content area with a transparent view. For each target view it takes a
 * bitmap snapshot, hides the view and runs an ExplosionAnimator over the snapshot's rect. Running
 * explosions are kept in a list: onDraw walks the list on each draw, and each animator's end
 * listener removes its own entry.
 */
package com.us150804.youlife.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over an activity on which views "explode": explode(view) hides the view and
 * scatters its pixels as fading dots.
 */
public class ExplosionField extends View {

    private final List<ExplosionAnimator> mExplosions = new ArrayList<>();
    private final int[] mExpandInset = new int[2];

    public ExplosionField(Activity activity) {
        super(activity);
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        // The field is added last to the content root with MATCH_PARENT, so it spans the content
        // area and draws above the children added before it.
        rootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ExplosionAnimator explosion : mExplosions) {
            explosion.draw(canvas);
        }
    }

    public void explode(final View view) {
        // Views narrower or shorter than 8 px are only hidden, with no snapshot and no animation.
        if (view.getWidth() < 8 || view.getHeight() < 8) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Moves the rect from global coordinates into this field's own. For example,
        // (20,300)-(120,350) with the field at (0,80) becomes (20,220)-(120,270).
        r.offset(-location[0], -location[1]);
        // Negative insets grow the rect outward by mExpandInset pixels on each side.
        r.inset(-mExpandInset[0], -mExpandInset[1]);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        view.setVisibility(View.INVISIBLE);
        final ExplosionAnimator explosion = new ExplosionAnimator(this, bitmap, r);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished animator stops onDraw from drawing it.
                mExplosions.remove(animation);
            }
        });
        mExplosions.add(explosion);
        explosion.start();
    }
}
