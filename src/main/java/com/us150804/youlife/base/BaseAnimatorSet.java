package com.us150804.youlife.base;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * A show/dismiss animation of a dialog: subclasses fill animatorSet for the view, playOn runs it
 * for duration milliseconds.
 */
public abstract class BaseAnimatorSet {
	protected long duration = 500;
	protected AnimatorSet animatorSet = new AnimatorSet();

	public abstract void setAnimation(View view);

	public BaseAnimatorSet duration(long duration) {
		this.duration = duration;
		return this;
	}

	public void playOn(View view) {
		animatorSet = new AnimatorSet();
		setAnimation(view);
		animatorSet.setDuration(duration);
		animatorSet.start();
	}

	public AnimatorSet getAnimatorSet() {
		return animatorSet;
	}
}
