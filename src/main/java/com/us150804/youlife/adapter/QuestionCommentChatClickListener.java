/*
 * Handles a tap on the follow-up control of the first comment row by opening ChattingActivity for
 * the comment's author. onClick wraps each click in an AspectJ join point and calls onClickAdvice.
 * onClickAdvice decides from the view's aspect tag and JumpRightManager whether onClickBody runs.
 * The author's userid is captured when getView binds the row, unlike the adapter fields that the
 * other two listeners read at click time.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class QuestionCommentChatClickListener implements View.OnClickListener {
	final Question_CommentAdapter adapter;
	/**
	 * The userid value of the row's map, fixed when getView creates the listener.
	 */
	final String userid_comment;

	QuestionCommentChatClickListener(Question_CommentAdapter adapter,
			String userid_comment) {
		this.adapter = adapter;
		this.userid_comment = userid_comment;
	}

	/**
	 * Runs once from the static block below, and must have run before onClick builds a join point
	 * from joinPointStatic.
	 */
	private static void preClinit() {
		Factory factory = new Factory("Question_CommentAdapter.java",
				QuestionCommentChatClickListener.class);
		joinPointStatic = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.us150804.youlife.adapter.QuestionCommentChatClickListener",
						"android.view.View", "v", "", "void"), 245);
	}

	/**
	 * Filled by preClinit in the static initialiser; onClick reads it on every click.
	 */
	private static JoinPoint.StaticPart joinPointStatic;

	public void onClick(View v) {

		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
   static {
	    preClinit();
   }

	private static final void onClickAdvice(
			QuestionCommentChatClickListener listener, View v, JoinPoint joinPoint,
			AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
		String name = "拦截 onClick";
		// Logs at error level on every click, whether or not the body runs afterwards.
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
			// When verifyJumpRight returns true, the click ends here and no activity is started.
			if (!verify) {
				onClickBody(listener, v, proceedingJoinPoint);
			}
		}
	}

	private static final void onClickBody(
			QuestionCommentChatClickListener listener, View v,JoinPoint joinPoint) {
		// Built from the adapter's context, so the activity starts from whatever context the
		// adapter was constructed with.
		Intent intent = new Intent(listener.adapter.context, ChattingActivity.class);
		intent.putExtra("userid", listener.userid_comment);
		listener.adapter.context.startActivity(intent);
	}
}
