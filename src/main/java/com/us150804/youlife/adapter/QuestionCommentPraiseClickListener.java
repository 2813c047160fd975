/*
 * Handles a tap on the praise area of the first comment row. Each click becomes an AspectJ join
 * point passed to onClickAdvice. onClickAdvice runs onClickBody directly when the view has no
 * aspect tag, and otherwise only when JumpRightManager.verifyJumpRight returns false. onClickBody
 * hands the adapter's id, this listener's position and the adapter's ispraise state to
 * ChuLi.addPraise.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class QuestionCommentPraiseClickListener implements View.OnClickListener {
	final Question_CommentAdapter adapter;
	/**
	 * The list position bound in getView. Only the type-0 branch creates this listener, so in
	 * practice it is 0.
	 */
	final int position;
	
	QuestionCommentPraiseClickListener(Question_CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Runs once from the static block below, and must have run before onClick builds a join point
	 * from joinPointStatic.
	 */
	private static void preClinit() {
		Factory factory = new Factory("Question_CommentAdapter.java",
				QuestionCommentPraiseClickListener.class);
		joinPointStatic = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.us150804.youlife.adapter.QuestionCommentPraiseClickListener",
						"android.view.View", "v", "", "void"), 229);
	}

	private static JoinPoint.StaticPart joinPointStatic;

	public void onClick(View v) {
	
		// Built per click. It holds this listener and the clicked view as the join point argument,
		// which onClickAdvice reads back with getArgs()[0].
		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
   static {
	    preClinit();
   }

	private static final void onClickAdvice(
			QuestionCommentPraiseClickListener listener, View v, JoinPoint joinPoint,
			AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
		String name = "拦截 onClick";
		Timber.e("Aspect-onClick %s", name);
		// 拿到参数中的View元素
		View view = (View) proceedingJoinPoint.getArgs()[0];
		// 先判断一下是否设置了切入点标志的id
		String verifyStr = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(verifyStr)) {
			// 直接跳回到原本的执行语句块
			onClickBody(listener, v, proceedingJoinPoint);
		} else {
			boolean verify = JumpRightManager.INSTANCE.verifyJumpRight(view
					.getContext(), verifyStr);
			// A true result from verifyJumpRight stops the praise call.
			if (!verify) {
				onClickBody(listener, v, proceedingJoinPoint);
			}
		}
	}

	private static final void onClickBody(
			QuestionCommentPraiseClickListener listener, View v,JoinPoint joinPoint) {
		// id and ispraise are read from the adapter now rather than snapshotted, so they carry the
		// values from the latest bind of row 0. ispraise is -1 when that bind could not parse the
		// map's value.
		listener.adapter.chuLi.addPraise(listener.adapter.id, listener.position,
				listener.adapter.ispraise);
	}
}
