/*
 * Toggles the praise state of the post shown in Neigh_CommonDetail when its praise control is
 * clicked. Each click becomes an AspectJ join point and passes the same tag_for_aspect check used
 * by the other detail listeners. Only then does it reach the body, which picks the presenter
 * request from the activity's type_praise value.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommonDetailPraiseClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPointStatic = null;
	final Neigh_CommonDetail detail;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory;
		// Static part created once at class load; each click builds a new join point from it with
		// the clicked view as its only argument.
		joinPointStatic = (factory = new Factory("Neigh_CommonDetail.java", CommonDetailPraiseClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CommonDetailPraiseClickListener",
				"android.view.View", "v", "", "void"), 402);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static final void onClickAdvice(CommonDetailPraiseClickListener listener, View v, JoinPoint joinPoint,
			AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		//先拿到方法参数
		View view = (View) proceedingJoinPoint.getArgs()[0];

		// An absent or empty tag runs the body directly; a non-empty tag runs it only when
		// verifyJumpRight returns false.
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

	CommonDetailPraiseClickListener(Neigh_CommonDetail detail) {
		this.detail = detail;
	}

	private static final void onClickBody(CommonDetailPraiseClickListener listener, View v, JoinPoint joinPoint) {
		// Returns without sending any request when the login check says a login is needed.
		if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
			return;
		}
		// type_praise 0 sends addpraise_cancle with 1, and type_praise 1 sends addpraise_yes with
		// 0, both for tieziId and the current network type. Any other value, such as one the page
		// has not set yet, only shows a toast saying the post id is missing or the page has not
		// finished loading.
		if (listener.detail.type_praise == 0) {
			String strNetworkType = NetTypeUtils.GetNetworkType(listener.detail);
			listener.detail.newNeighborPresent_li.addpraise_cancle(listener.detail.tieziId, 1, strNetworkType);
		} else if (listener.detail.type_praise == 1) {
			String strNetworkType = NetTypeUtils.GetNetworkType(listener.detail);
			listener.detail.newNeighborPresent_li.addpraise_yes(listener.detail.tieziId, 0, strNetworkType);
		} else {
			ToastUtils.showShort("未获取到帖子id或者页面未加载完成");
		}
	}
}
