/*
 * Gives the red-packet dialogs a title-less, transparent window whose content is a fraction of the
 * screen wide, with optional show and dismiss animations. onCreate builds the content once through
 * onCreateView. onStart refills it through setUiBeforShow each time the dialog is shown, then
 * plays the show animation. dismiss holds back the real dismissal until the dismiss animation
 * ends. The builder setters return the subclass type, so calls can be chained.
 */
package com.us150804.youlife.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Centred dialog of the red-packet screens: the subclass builds its content in onCreateView and
 * fills it in setUiBeforShow; the content is widthScale of the screen wide and runs the given show
 * and dismiss animations.
 */
public abstract class BaseRedPackDialog<T extends BaseRedPackDialog<T>> extends Dialog {

	protected Context mContext;
	protected float mWidthScale = 1f;
	private BaseAnimatorSet mShowAnim;
	private BaseAnimatorSet mDismissAnim;
	private View mContentView;
	private boolean mIsDismissAnim;

	public BaseRedPackDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public abstract View onCreateView();

	public abstract void setUiBeforShow();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		mContentView = onCreateView();
		FrameLayout root = new FrameLayout(mContext);
		// Example: a 1080-pixel-wide screen with widthScale 0.85 gives (int) 918.0 = 918 pixels.
		// The content's size is fixed here only once, so the scale must be set before the first
		// show.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (dm.widthPixels * mWidthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
		root.addView(mContentView, lp);
		setContentView(root, new ViewGroup.LayoutParams((int) (dm.widthPixels * mWidthScale), ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every show, not only the first, so the subclass can refresh its views each time
		// the dialog reappears.
		setUiBeforShow();
		if (getWindow() != null) {
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			getWindow().setLayout((int) (dm.widthPixels * mWidthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (mShowAnim != null) {
			mShowAnim.playOn(mContentView);
		}
	}

	@SuppressWarnings("unchecked")
	public T widthScale(float widthScale) {
		this.mWidthScale = widthScale;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T showAnim(BaseAnimatorSet showAnim) {
		this.mShowAnim = showAnim;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T dismissAnim(BaseAnimatorSet dismissAnim) {
		this.mDismissAnim = dismissAnim;
		return (T) this;
	}

	@Override
	public void dismiss() {
		if (mDismissAnim == null || mContentView == null) {
			super.dismiss();
			return;
		}
		// A second dismiss while the animation still runs is ignored, so the dialog is dismissed
		// only once.
		if (mIsDismissAnim) {
			return;
		}
		mIsDismissAnim = true;
		mDismissAnim.playOn(mContentView);
		// The listener is attached after playOn because playOn replaces the AnimatorSet. Attached
		// earlier, it would sit on the old set and never fire.
		mDismissAnim.getAnimatorSet().addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mIsDismissAnim = false;
				BaseRedPackDialog.super.dismiss();
			}
		});
	}
}
