/*
 * When the view is tapped, closes the dialog and calls showShareH5Dialog on the detail screen. The
 * url, context, title, picUrl and sourceId values are fixed in the constructor, and onClickBody
 * passes them on unchanged. As in the other listeners, onClick routes through onClickAdvice, whose
 * aspect tag check decides whether onClickBody runs.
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

class RoomDetailShareClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final Neigh_RoomDetail detail;
	final AlertDialog dialog;
	/**
	 * These strings are final and immutable, so the share always uses the values given when the
	 * listener was created, even if the screen's data changes later.
	 */
	final String url;
	final String context;
	final String title;
	final String picUrl;
	final String sourceId;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailShareClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailShareClickListener",
						"android.view.View", "v", "", "void"), 815);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailShareClickListener shareDialogListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			onClickBody(shareDialogListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(shareDialogListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailShareClickListener(Neigh_RoomDetail detail, AlertDialog dialog, String url, String context, String title, String picUrl, String sourceId) {
		this.detail = detail;
		this.dialog = dialog;
		this.url = url;
		this.context = context;
		this.title = title;
		this.picUrl = picUrl;
		this.sourceId = sourceId;
	}

	private static final void onClickBody(RoomDetailShareClickListener shareDialogListener, View v, JoinPoint joinPoint) {
		// Dismissing before showShareH5Dialog closes this dialog before the share dialog opens.
		shareDialogListener.dialog.dismiss();
		// The fourth argument "4" and both false flags are the same for every share from this
		// listener; only the constructor values vary.
		shareDialogListener.detail.showShareH5Dialog(shareDialogListener.url, shareDialogListener.context, shareDialogListener.title, "4", shareDialogListener.picUrl, shareDialogListener.sourceId, false, false);
	}
}
