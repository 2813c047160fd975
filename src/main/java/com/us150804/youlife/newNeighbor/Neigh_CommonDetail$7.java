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

class Neigh_CommonDetail$7 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final Neigh_CommonDetail this$0;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory;
		ajc$tjp_0 = (factory = new Factory("Neigh_CommonDetail.java", Neigh_CommonDetail$7.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$7",
				"android.view.View", "v", "", "void"), 402);
	}

	@Override
	public void onClick(View v) {
		// The clicked view is the only join point argument and is read back as args[0].
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
		onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static final void onClick_aroundBody1$advice(Neigh_CommonDetail$7 outer, View v, JoinPoint joinPoint,
			AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		//先拿到方法参数
		View view = (View) proceedingJoinPoint.getArgs()[0];

		String tagString = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tagString)) {
			onClick_aroundBody0(outer, v, proceedingJoinPoint);
		} else {
			// A true result from verifyJumpRight swallows the click; the praise toggle runs only
			// when it returns false or the tag text is empty.
			if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tagString)) {
			} else {
				onClick_aroundBody0(outer, v, proceedingJoinPoint);
			}
		}
	}

	Neigh_CommonDetail$7(Neigh_CommonDetail detail) {
		this$0 = detail;
	}

	private static final void onClick_aroundBody0(Neigh_CommonDetail$7 outer, View v, JoinPoint joinPoint) {
		// Users who still need to log in send nothing; this check comes before any praise request.
		if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
			return;
		}
		// type_praise 0 sends addpraise_cancle with flag 1, and 1 sends addpraise_yes with flag 0;
		// any other value means the post state is not loaded yet.
		if (outer.this$0.type_praise == 0) {
			String strNetworkType = NetTypeUtils.GetNetworkType(outer.this$0);
			outer.this$0.newNeighborPresent_li.addpraise_cancle(outer.this$0.tieziId, 1, strNetworkType);
		} else if (outer.this$0.type_praise == 1) {
			String strNetworkType = NetTypeUtils.GetNetworkType(outer.this$0);
			outer.this$0.newNeighborPresent_li.addpraise_yes(outer.this$0.tieziId, 0, strNetworkType);
		} else {
			ToastUtils.showShort("未获取到帖子id或者页面未加载完成");
		}
	}
}
