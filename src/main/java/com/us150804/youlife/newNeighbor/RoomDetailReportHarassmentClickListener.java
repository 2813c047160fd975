package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Report button that sends a report for parent.postId, passing 0 as the second argument and an
 * empty third argument.
 */
class RoomDetailReportHarassmentClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final RoomDetailDeleteOrReportClickListener parent;
	final AlertDialog dialog;

	static {
		// The static join point is built once when the class loads and is reused for every click.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailReportHarassmentClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailReportHarassmentClickListener",
						"android.view.View", "v", "", "void"), 938);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailReportHarassmentClickListener reportPostListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			// Runs on an empty tag string or a false verifyJumpRight; a true result sends no
			// report.
			onClickBody(reportPostListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(reportPostListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailReportHarassmentClickListener(RoomDetailDeleteOrReportClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	private static final void onClickBody(RoomDetailReportHarassmentClickListener reportPostListener, View v, JoinPoint joinPoint) {
		// The dismiss comes first, so the dialog is closed before the report request is made.
		reportPostListener.dialog.dismiss();
		String netType = NetTypeUtils.GetNetworkType(reportPostListener.parent.detail);
		// This differs from the RoomDetailReportFakeIdentityClickListener listener only in passing 0 rather than 1 as
		// the second argument.
		reportPostListener.parent.detail.me_presentersLi.reportPost(reportPostListener.parent.postId, 0, "", netType);
	}

}
