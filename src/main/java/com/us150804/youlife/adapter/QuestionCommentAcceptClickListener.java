/*
 * Handles a tap on the accept control of the first comment row. Each click builds an AspectJ join
 * point for onClick and passes it to onClickAdvice, which checks the view's aspect tag and only
 * then may run onClickBody. onClickBody passes the adapter's current id to the adapter's ChuLi
 * callback through canNa. The id is read from the adapter at click time, so it holds whatever the
 * latest bind of row 0 stored.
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

class QuestionCommentAcceptClickListener implements View.OnClickListener {
	final Question_CommentAdapter adapter;

	QuestionCommentAcceptClickListener(Question_CommentAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Runs once from the static block below, and must have run before onClick builds a join point
	 * from joinPointStatic.
	 */
	private static void preClinit() {
		Factory factory = new Factory("Question_CommentAdapter.java",
				QuestionCommentAcceptClickListener.class);
		joinPointStatic = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.us150804.youlife.adapter.QuestionCommentAcceptClickListener",
						"android.view.View", "v", "", "void"), 236);
	}

	/**
	 * Static join point description for onClick, shared by all instances and set once by preClinit
	 * during class initialisation.
	 */
	private static JoinPoint.StaticPart joinPointStatic;

	public void onClick(View v) {

		// A fresh join point is made per click, with this as both this and target and v as the
		// only argument. The cast on the next line relies on the object from Factory.makeJP also
		// being a ProceedingJoinPoint.
		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
   static {
	    preClinit();
   }

	private static final void onClickAdvice(
			QuestionCommentAcceptClickListener listener, View v, JoinPoint joinPoint,
			AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
		String name = "拦截 onClick";
		Timber.e("Aspect-onClick %s", name);
		// 拿到参数中的View元素
		View view = (View) proceedingJoinPoint.getArgs()[0];
		// 先判断一下是否设置了切入点标志的id
		String verifyStr = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		// A missing tag, or one whose string form is empty, skips the permission check and runs
		// the body at once. Otherwise verifyJumpRight gets the view's context and the tag string,
		// and the body runs only when it returns false.
		if (TextUtils.isEmpty(verifyStr)) {
			// 直接跳回到原本的执行语句块
			onClickBody(listener, v, proceedingJoinPoint);
		} else {
			boolean verify = JumpRightManager.INSTANCE.verifyJumpRight(view
					.getContext(), verifyStr);
			if (!verify) {
				onClickBody(listener, v, proceedingJoinPoint);
			}
		}
	}

	private static final void onClickBody(
			QuestionCommentAcceptClickListener listener, View v,JoinPoint joinPoint) {
		// Requires setChuLi to have been called on the adapter before the click.
		listener.adapter.chuLi.canNa(listener.adapter.id);
	}
}
