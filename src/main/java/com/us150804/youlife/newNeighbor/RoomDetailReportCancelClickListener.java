/*
 * Closes the AlertDialog handed to the constructor when the view is tapped, sending no report.
 * onClick wraps the tap into a join point built from the class-wide static part. onClickAdvice
 * runs onClickBody only when the clicked view carries no aspect tag or JumpRightManager rejects
 * that tag, and dismissing the dialog is the only work done.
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

class RoomDetailReportCancelClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final RoomDetailDeleteOrReportClickListener parent;
	final AlertDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailReportCancelClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailReportCancelClickListener",
						"android.view.View", "v", "", "void"), 923);
	}

	@Override
	public void onClick(View view) {
		// A new join point is made for each click, carrying this listener as both this and target
		// and the tapped view as its only argument.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailReportCancelClickListener dismissAlertListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		// Read back from the join point's first argument, so it is the same view onClick received.
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			onClickBody(dismissAlertListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(dismissAlertListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailReportCancelClickListener(RoomDetailDeleteOrReportClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	private static final void onClickBody(RoomDetailReportCancelClickListener dismissAlertListener, View v, JoinPoint joinPoint) {
		dismissAlertListener.dialog.dismiss();
	}

}
