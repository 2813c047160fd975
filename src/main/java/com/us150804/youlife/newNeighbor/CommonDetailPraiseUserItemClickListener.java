/*
 * Opens the personal page of a user tapped in the praise list of the Neigh_CommonDetail screen. A
 * tap is wrapped in an AspectJ join point and checked against the row's tag_for_aspect tag, which
 * may hand it to JumpRightManager instead. The body then reads the activity's txt_zannum and
 * praise_list at click time.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

//点赞数部分
class CommonDetailPraiseUserItemClickListener implements AdapterView.OnItemClickListener {
	private static JoinPoint.StaticPart joinPointStatic = null;
	final Neigh_CommonDetail detail;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory;
		joinPointStatic = (factory = new Factory("Neigh_CommonDetail.java", CommonDetailPraiseUserItemClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.CommonDetailPraiseUserItemClickListener",
				"android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 379);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position and id are boxed into the join point's argument array, which the advice unboxes
		// again from args[2] and args[3].
		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
				new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
		onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(),
				(ProceedingJoinPoint) joinPoint);
	}

	private static final void onItemClickAdvice(CommonDetailPraiseUserItemClickListener listener, AdapterView parent, View view,
			int position, long id, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
		Object[] args = proceedingJoinPoint.getArgs();
		//先拿到方法参数
		AdapterView parent2 = (AdapterView) args[0];
		View view2 = (View) args[1];
		((Integer) args[2]).intValue();
		((Long) args[3]).longValue();

		// With no tag or an empty tag string the body runs directly; otherwise it runs only when
		// verifyJumpRight returns false for that tag.
		String tagString = view2.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view2.getTag(R.id.tag_for_aspect));
		if (TextUtils.isEmpty(tagString)) {
			onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
		} else {
			if (JumpRightManager.INSTANCE.verifyJumpRight(view2.getContext(), tagString)) {
			} else {
				onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
			}
		}
	}

	CommonDetailPraiseUserItemClickListener(Neigh_CommonDetail detail) {
		this.detail = detail;
	}

	private static final void onItemClickBody(CommonDetailPraiseUserItemClickListener listener, AdapterView parent, View view,
			int position, long id, JoinPoint joinPoint) {
		// The shown praise count is parsed from txt_zannum: a count of 0 ignores the tap, and text
		// that is not an integer throws NumberFormatException here. Unlike the comment list, rows
		// index praise_list directly by position.
		if (Integer.parseInt(listener.detail.txt_zannum.getText().toString()) > 0) {
			Map<String, Object> item = (Map) listener.detail.praise_list.get(position);
			// userid stays the empty string when the entry has no userid, and PersonalPageActivity
			// is still opened with it.
			String userid = "";
			try {
				userid = item.get("userid").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent intent = new Intent();
			intent.setClass(listener.detail, PersonalPageActivity.class);
			intent.putExtra("userid", userid);
			listener.detail.startActAnim(intent);
		}
	}
}
