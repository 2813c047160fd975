/*
 * Opens Me_Car_GivePowerActivity for one row of Unauthorization_Adapter when that row is tapped.
 * The click runs through onClickAdvice's aspect-tag check, then doClick builds an Intent from the
 * row's data map and the name text currently shown in the row's holder.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine_old.Me_Car_GivePowerActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class GivePowerListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("Unauthorization_Adapter.java", GivePowerListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.Unauthorization_Adapter$1", "android.view.View", "v", "", "void"), 101);
	}

	/**
	 * Keeps the adapter for its context, the row's map for the id and the row holder for the
	 * displayed name; all three are captured when the row is bound.
	 */
	GivePowerListener(Unauthorization_Adapter adapter, Map map, Unauthorization_Adapter.unAuthorizationHolder holder) {
		this.adapter = adapter;
		this.map = map;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the click unless the jump-right check for the tagged view blocks it
	private static final void onClickAdvice(GivePowerListener givePowerListener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View view = (View) proceedingJoinPoint.getArgs()[0];
		String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		// An empty or missing tag runs doClick directly; a tagged view runs it only when
		// verifyJumpRight returns false.
		if (TextUtils.isEmpty(tag)) {
			doClick(givePowerListener, v, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
			doClick(givePowerListener, v, proceedingJoinPoint);
		}
	}

	private static final void doClick(GivePowerListener givePowerListener, View v, JoinPoint joinPoint) {
		Intent i = new Intent(givePowerListener.adapter.context, Me_Car_GivePowerActivity.class);
		// map.get("id") must be non-null, or toString throws NullPointerException before the
		// activity starts; the value is sent as text under "id".
		i.putExtra("id", givePowerListener.map.get("id").toString());
		// The name is read from the TextView at click time, so in car mode it includes the
		// five-space gap getView puts between community and name.
		i.putExtra("name", givePowerListener.holder.Room_Authorization_WeiShouQuan_Txt_Name.getText().toString());
		givePowerListener.adapter.context.startActivity(i);
	}

	final Unauthorization_Adapter adapter;

	final Map map;

	final Unauthorization_Adapter.unAuthorizationHolder holder;
}
