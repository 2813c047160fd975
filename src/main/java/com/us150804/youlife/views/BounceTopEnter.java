/*
 * Entrance effect over one second that fades a view in during the first third while it drops from
 * 250 dp above its place, overshoots by 30 px and settles.
 */
package com.us150804.youlife.views;

import android.util.DisplayMetrics;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.us150804.youlife.base.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {

	public BounceTopEnter() {
		duration = 1000;
	}

	@Override
	public void setAnimation(View view) {
		DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
		animatorSet.playTogether(
			ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
			ObjectAnimator.ofFloat(view, "translationY", -250 * dm.density, 30, -10, 0)
		);
	}
}
