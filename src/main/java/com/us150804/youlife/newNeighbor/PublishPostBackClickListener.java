/*
 * Closes Neigh_PublishPostActivity when its back button is clicked. The click is wrapped in an
 * AspectJ join point and passed to an advice step that reads the view's tag_for_aspect tag. With
 * no tag or an empty one, the activity exits at once. Otherwise JumpRightManager.verifyJumpRight
 * decides, and the activity exits only when that call returns false.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishPostBackClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPointStatic = null;
	final Neigh_PublishPostActivity activity;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory;
		// Static part built once at class load; each click creates a fresh join point from it with
		// the clicked view as its only argument.
		joinPointStatic = (factory = new Factory("Neigh_PublishPostActivity.java", PublishPostBackClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishPostBackClickListener",
				"android.view.View", "v", "", "void"), 68);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static final void onClickAdvice(PublishPostBackClickListener listener, View v,
			JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		//先拿到方法参数
		View view = (View) proceedingJoinPoint.getArgs()[0];

		// The tag is read twice, and String.valueOf turns any non-null tag object into the string
		// given to verifyJumpRight.
		String tagString = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tagString)) {
			onClickBody(listener, v, proceedingJoinPoint);
		} else {
			if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tagString)) {
			} else {
				onClickBody(listener, v, proceedingJoinPoint);
			}
		}
	}

	PublishPostBackClickListener(Neigh_PublishPostActivity activity) {
		this.activity = activity;
	}

	private static final void onClickBody(PublishPostBackClickListener listener, View v, JoinPoint joinPoint) {
		// Delegates straight to the activity's exitAct; the listener holds no state besides the
		// activity reference.
		listener.activity.exitAct();
	}
}
