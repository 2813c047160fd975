/*
 * When the view is tapped, either calls detail.HongBao or starts Red_PacketDetail. The click first
 * goes through onClickAdvice's aspect tag check. onClickBody then stops at once if a login is
 * needed. Otherwise it reads state and isreceive from detail.hongbao_list, and the picture url,
 * nickname and redid from detail.house_list. Each read sits in its own try block, so a missing map
 * or key leaves that value at its default instead of ending the click. The resulting pair of
 * numbers picks the branch.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RoomDetailHongBaoClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * The maps are read from this activity on every click, so the values used are those current at
	 * tap time, not at construction.
	 */
	final Neigh_RoomDetail detail;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailHongBaoClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailHongBaoClickListener",
						"android.view.View", "v", "", "void"), 208);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// only runs the click when no jump right tag is set or the tag isn't handled by the jump right check
	private static final void onClickAdvice(RoomDetailHongBaoClickListener hongBaoClickListener, View view, JoinPoint joinPoint, AspectT aspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View clicked = (View) proceedingJoinPoint.getArgs()[0];
		String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tag)) {
			onClickBody(hongBaoClickListener, view, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
			onClickBody(hongBaoClickListener, view, proceedingJoinPoint);
		}
	}

	RoomDetailHongBaoClickListener(Neigh_RoomDetail detail){
		this.detail = detail;
	}

	private static final void onClickBody(RoomDetailHongBaoClickListener hongBaoClickListener, View v, JoinPoint joinPoint) {
		boolean needLogin = LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin();
		if (needLogin){
			return;
		}
		// -3 when the state isn't a number
		int state = -3;
		// A null map, a missing key or text such as "abc" all leave state at -3, which only the
		// final else matches.
		try {
			state = Integer.parseInt(hongBaoClickListener.detail.hongbao_list.get("state").toString());
		} catch (NumberFormatException | NullPointerException e) {
			e.printStackTrace();
		}
		String userpicurl = "";
		try {
			userpicurl = hongBaoClickListener.detail.house_list.get("userpicurl").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String nickname = "";
		try {
			nickname = hongBaoClickListener.detail.house_list.get("nickname").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Defaults to -1, a value no branch tests, so a missing isreceive sends every state to
		// Red_PacketDetail.
		int isreceive = -1;
		try {
			isreceive = Integer.parseInt(hongBaoClickListener.detail.hongbao_list.get("isreceive").toString());
		} catch (NumberFormatException | NullPointerException e) {
			e.printStackTrace();
		}
		// Only isreceive 0 with state 0, 1 or -1 calls HongBao, which receives that state. Every
		// other pair, including state -2 with any isreceive and both failed parses, starts
		// Red_PacketDetail. For example, state "1" and isreceive "1" parse to 1 and 1 and open
		// Red_PacketDetail with the redid.
		if (state == 0 && isreceive == 1) {
			Intent intent = new Intent(hongBaoClickListener.detail, Red_PacketDetail.class);
			String redid = "";
			try {
				// The id comes from house_list, not hongbao_list; an empty string is sent when it
				// is missing.
				redid = hongBaoClickListener.detail.house_list.get("redid").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("redid", redid);
			hongBaoClickListener.detail.startActAnim(intent);
		} else if (state == 0 && isreceive == 0) {
			hongBaoClickListener.detail.HongBao(userpicurl, nickname, state);
		} else if (state == 1 && isreceive == 0) {
			hongBaoClickListener.detail.HongBao(userpicurl, nickname, state);
		} else if (state == 1 && isreceive == 1) {
			Intent intent = new Intent(hongBaoClickListener.detail, Red_PacketDetail.class);
			String redid = "";
			try {
				redid = hongBaoClickListener.detail.house_list.get("redid").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("redid", redid);
			hongBaoClickListener.detail.startActAnim(intent);
		} else if (state == -1 && isreceive == 1) {
			Intent intent = new Intent(hongBaoClickListener.detail, Red_PacketDetail.class);
			String redid = "";
			try {
				redid = hongBaoClickListener.detail.house_list.get("redid").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("redid", redid);
			hongBaoClickListener.detail.startActAnim(intent);
		} else if (state == -1 && isreceive == 0) {
			hongBaoClickListener.detail.HongBao(userpicurl, nickname, state);
		} else if (state == -2) {
			Intent intent = new Intent(hongBaoClickListener.detail, Red_PacketDetail.class);
			String redid = "";
			try {
				redid = hongBaoClickListener.detail.house_list.get("redid").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("redid", redid);
			hongBaoClickListener.detail.startActAnim(intent);
		} else {
			Intent intent = new Intent(hongBaoClickListener.detail, Red_PacketDetail.class);
			String redid = "";
			try {
				redid = hongBaoClickListener.detail.house_list.get("redid").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("redid", redid);
			hongBaoClickListener.detail.startActAnim(intent);
		}
	}

}
