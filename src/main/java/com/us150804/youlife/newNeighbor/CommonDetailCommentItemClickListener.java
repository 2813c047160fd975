/*
 * Handles taps on rows of the comment list in the Neigh_CommonDetail screen and opens
 * CommentDetail for the tapped comment. Each tap is wrapped in an AspectJ join point and passed to
 * an advice step that checks the row view's tag_for_aspect tag. Depending on that check, the tap
 * either goes to JumpRightManager or on to the body that builds the Intent. The listener keeps
 * only the owning detail activity and reads its pinglun_list and tieziId at click time, so those
 * must be filled before rows are tapped. The static join point part is built once when the class
 * loads and is shared by every instance.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommonDetailCommentItemClickListener implements AdapterView.OnItemClickListener {
	private static JoinPoint.StaticPart joinPointStatic = null;
	final Neigh_CommonDetail detail;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory;
		// Built once in the static initializer so each click reuses the same static part; the
		// strings describe onItemClick's parameter types and names for the join point.
		joinPointStatic = (factory = new Factory("Neigh_CommonDetail.java", CommonDetailCommentItemClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.CommonDetailCommentItemClickListener",
				"android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 421);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position and id are boxed so the advice can read them back from the join point's
		// argument array as Integer and Long.
		JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
				new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
		onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(),
				(ProceedingJoinPoint) joinPoint);
	}

	private static final void onItemClickAdvice(CommonDetailCommentItemClickListener listener, AdapterView parent, View view,
			int position, long id, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
		Object[] args = proceedingJoinPoint.getArgs();
		//先拿到方法参数
		AdapterView parent2 = (AdapterView) args[0];
		View view2 = (View) args[1];
		((Integer) args[2]).intValue();
		((Long) args[3]).longValue();

		// A row with no tag_for_aspect tag, or whose tag string is empty, runs the body directly.
		// Otherwise the tag string goes to verifyJumpRight, and the body runs only when that
		// returns false.
		Object aspectTag = view2.getTag(R.id.tag_for_aspect);
		String tagString = aspectTag == null ? null : String.valueOf(aspectTag);
		if (TextUtils.isEmpty(tagString)) {
			onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
		} else {
			if (JumpRightManager.INSTANCE.verifyJumpRight(view2.getContext(), tagString)) {
			} else {
				onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
			}
		}
	}

	CommonDetailCommentItemClickListener(Neigh_CommonDetail detail) {
		this.detail = detail;
	}

	private static final void onItemClickBody(CommonDetailCommentItemClickListener listener, AdapterView parent, View view,
			int position, long id, JoinPoint joinPoint) {
		// Position 0 is ignored and rows map to pinglun_list at position - 1, so the list is
		// treated as having one leading non-comment row; tapping position 3 opens the comment at
		// index 2.
		if ((position > 0) && (listener.detail.pinglun_list.size() > 0)) {
			// Nothing opens when the login check reports that a login is needed.
			if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
				return;
			}
			Intent mIntent = new Intent(listener.detail, CommentDetail.class);
			Map<String, Object> map = (Map) listener.detail.pinglun_list.get(position - 1);
			mIntent.putExtra("postid", listener.detail.tieziId);
			mIntent.putExtra("position", position);
			mIntent.putExtra("flag", "putong");
			// Each map value is read in its own try, so an entry without id (null, then toString
			// throws) only drops commentid while nickname and the other extras are still sent.
			try {
				mIntent.putExtra("commentid", map.get("id").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mIntent.putExtra("nickname", map.get("nickname").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			listener.detail.startActAnim(mIntent);
		}
	}
}
