/*
 * Closes the AlertDialog it was given when the view is tapped. onClick builds a join point from
 * the static part prepared at class load and passes it to onClickAdvice. The advice lets
 * onClickBody dismiss the dialog only when the clicked view has no aspect tag or the jump right
 * check returns false for that tag.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RoomDetailReportAndShareCancelClickListener implements View.OnClickListener {
	/**
	 * Set by initJoinPoints from the static block, so it is ready before the first onClick of any
	 * instance.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final Neigh_RoomDetail detail;
	final AlertDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailReportAndShareCancelClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailReportAndShareCancelClickListener",
						"android.view.View", "v", "", "void"), 804);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailReportAndShareCancelClickListener dismissDialogListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		// Once the tag is non-empty, the jump right check decides: a true result skips onClickBody
		// and leaves the dialog open.
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			onClickBody(dismissDialogListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(dismissDialogListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailReportAndShareCancelClickListener(Neigh_RoomDetail detail, AlertDialog dialog) {
		this.detail = detail;
		this.dialog = dialog;
	}

	private static final void onClickBody(RoomDetailReportAndShareCancelClickListener dismissDialogListener, View v, JoinPoint joinPoint) {
		dismissDialogListener.dialog.dismiss();
	}

}
