/*
 * Fills the shared animatorSet so the translation and the fade play at once.
 */
package com.us150804.youlife.views;

import android.util.DisplayMetrics;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.us150804.youlife.base.BaseAnimatorSet;

/** Dismiss animation: the view slides 250 dp down while fading out. */
public class SlideBottomExit extends BaseAnimatorSet {

	public SlideBottomExit() {
		// In milliseconds.
		duration = 500;
	}

	@Override
	public void setAnimation(View view) {
		DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
		// 250 dp in pixels: at density 2 the view moves 500 px.
		animatorSet.playTogether(
			ObjectAnimator.ofFloat(view, "translationY", 0, 250 * dm.density),
			ObjectAnimator.ofFloat(view, "alpha", 1, 0)
		);
	}
}
