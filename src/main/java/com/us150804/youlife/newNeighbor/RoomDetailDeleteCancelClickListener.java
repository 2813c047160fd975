/*
 * Dismisses the dialog it was given when the view is tapped, and does nothing else. A tap enters
 * onClick, which builds an AspectJ join point from the class-wide static part and hands it to
 * onClickAdvice. The advice reads the aspect tag on the clicked view and only then decides whether
 * onClickBody runs.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RoomDetailDeleteCancelClickListener implements View.OnClickListener {
	/**
	 * Built once in the static initializer, before any click can arrive, and shared by every
	 * instance; each click derives its own join point from it.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final RoomDetailDeleteOrReportClickListener parent;
	final Dialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailDeleteCancelClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailDeleteCancelClickListener",
						"android.view.View", "v", "", "void"), 888);
	}

	@Override
	public void onClick(View view) {
		// The same object is passed twice, once as JoinPoint and once cast to ProceedingJoinPoint,
		// because the advice reads the clicked view from its arguments.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailDeleteCancelClickListener cancelDialogListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		// String.valueOf turns the tag object into text, so an Integer tag 7 becomes "7"; a
		// missing tag stays null, which isEmpty treats like an empty string.
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			onClickBody(cancelDialogListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(cancelDialogListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailDeleteCancelClickListener(RoomDetailDeleteOrReportClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	private static final void onClickBody(RoomDetailDeleteCancelClickListener cancelDialogListener, View v, JoinPoint joinPoint) {
		cancelDialogListener.dialog.dismiss();
	}

}
