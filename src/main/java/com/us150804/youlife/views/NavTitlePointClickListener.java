/*
 * Handles clicks for FgmtNavTitlePoint. It builds a join point for each click, gates on the view's
 * R.id.tag_for_aspect tag, and then dispatches by view id to the fragment's `once` callback. A
 * view without a tag, or with an empty one, dispatches at once. A tagged view dispatches only when
 * JumpRightManager.verifyJumpRight returns false.
 */
package com.us150804.youlife.views;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NavTitlePointClickListener implements View.OnClickListener {

	/**
	 * Set once in the static block below, before any click can be handled.
	 */
	private static JoinPoint.StaticPart JOIN_POINT_CLICK_PREVENT = null;

	final FgmtNavTitlePoint outer;

	static {
		preClinit();
	}

	@Override
	public void onClick(View v) {
		// Passes v as the only argument, so onClickAdvice can recover it with getArgs()[0].
		JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_CLICK_PREVENT, this, this, v);
		onClickAdvice(this
				, v
				, joinPoint, AspectT.aspectOf()
				, (ProceedingJoinPoint) joinPoint);
	}

	private static void preClinit() {
		// The signature describes a public void onClick(View v) on the type named in the string.
		Factory factory = new Factory("FgmtNavTitlePoint.java", NavTitlePointClickListener.class);
		//onClick 的静态连接点信息
		JOIN_POINT_CLICK_PREVENT = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig("1", "onClick",
						"com.us150804.youlife.views.FgmtNavTitlePoint$1", "android.view.View",
						"v", "", "void"), 121);

	}

	NavTitlePointClickListener(FgmtNavTitlePoint fgmtNavTitlePoint) {
		outer = fgmtNavTitlePoint;
	}

	private static final void onClickAdvice(NavTitlePointClickListener anotherThis, View v, JoinPoint JoinPoint,
											AspectT aspectT, ProceedingJoinPoint pjp) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View tmp = (View) pjp.getArgs()[0];
		String str;
		// A missing tag gives null, and any other tag is turned into text. For example, a tag ""
		// still counts as empty and skips the check.
		str = tmp.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(tmp.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(str)) {
			//没有tag可以直接进入指定方法
			onClickBody(anotherThis, v, pjp);
		} else {
			//有tag就先判断权限
			boolean hasJumpRight = JumpRightManager.INSTANCE.verifyJumpRight(tmp.getContext(), str);
			//返回false时才执行点击逻辑
			if (!hasJumpRight) {
				// A true result from verifyJumpRight stops the click here.
				onClickBody(anotherThis, v, pjp);
			}
		}
	}

	private static final void onClickBody(NavTitlePointClickListener anotherThis, View v, JoinPoint JoinPoint) {
		// With no callback set, the click ends after the check and does nothing.
		if (anotherThis.outer.once == null) {
			return;
		}
		if (v.getId() == R.id.title_btn_left) {
			anotherThis.outer.once.onLeftBtnEvent(v);
		} else if (v.getId() == R.id.title_btn_right) {
			anotherThis.outer.once.onRightBtnEvent(v);
		} else if (v.getId() == R.id.title_rl_bg) {
			// Fired by a tap on the title background container.
			anotherThis.outer.once.onTitleEvent(v);
		}
	}

}
