/*
 * On a tap, closes the dialog and calls deletePost on the detail screen's presenter with the id
 * that parent holds, then requests an integral update. Clicks pass through onClickAdvice, which
 * checks the aspect tag on the clicked view before onClickBody is allowed to run, the same way as
 * the other room detail listeners. Both parent and dialog are set once in the constructor and read
 * at click time.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Confirm button of the delete dialog, acting on the post id held by parent as postId.
 */
class RoomDetailDeleteConfirmClickListener implements View.OnClickListener {
	/**
	 * Initialized by the static block when the class loads and shared across instances.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final RoomDetailDeleteOrReportClickListener parent;
	final Dialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailDeleteConfirmClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailDeleteConfirmClickListener",
						"android.view.View", "v", "", "void"), 878);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailDeleteConfirmClickListener deletePostListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		// A null tag and an empty tag both take the first branch, so an untagged button always
		// reaches deletePost.
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			onClickBody(deletePostListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(deletePostListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailDeleteConfirmClickListener(RoomDetailDeleteOrReportClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	private static final void onClickBody(RoomDetailDeleteConfirmClickListener deletePostListener, View v, JoinPoint joinPoint) {
		// Dismissing first means the dialog is already closed whatever the delete call then does.
		deletePostListener.dialog.dismiss();
		// The network type is read from parent.detail at click time and sent with the delete
		// request.
		String netType = NetTypeUtils.GetNetworkType(deletePostListener.parent.detail);
		deletePostListener.parent.detail.me_presentersLi.deletePost(deletePostListener.parent.postId, netType);
		// Issued right after deletePost returns, without waiting for any delete result; detail is
		// passed as both constructor arguments.
		new GetIntegralPresenter(deletePostListener.parent.detail, deletePostListener.parent.detail).getUserUpdataIntegral("21", "删除帖子");
	}

}
