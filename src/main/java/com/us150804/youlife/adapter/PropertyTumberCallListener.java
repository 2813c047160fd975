/*
 * Opens the phone dialer with one property contact's number when the call icon in a
 * PropertyTumber_Adapter row is tapped. onClick wraps the click in an AspectJ join point built
 * from the static part prepared at class load. onClickAdvice then checks the clicked view's aspect
 * tag: untagged clicks dial at once, and tagged ones dial only when
 * JumpRightManager.verifyJumpRight returns false.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PropertyTumberCallListener implements View.OnClickListener {
   final PropertyTumber_Adapter adapter;
   final String phone;

    PropertyTumberCallListener(PropertyTumber_Adapter adapter, String s) {
        this.adapter = adapter;
        this.phone = s;
    }

    

	private static final void onClickBody(PropertyTumberCallListener linstener, View v, JoinPoint pjp) {
		// ACTION_DIAL only fills in the dialer and leaves placing the call to the user. A null
		// phone is joined as the text "tel:null".
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + linstener.phone));
		linstener.adapter.context.startActivity(intent);
	}
	/**
	 * Assigned by preClinit from the static block below, which runs when the class loads and so
	 * before onClick can run.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("PropertyTumber_Adapter.java", PropertyTumberCallListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
				"com.us150804.youlife.adapter.PropertyTumber_Adapter$1", "android.view.View", "v", "",
				"void"), 90);
	}

	// runs the click body unless the jump-right check takes over the click
	private static final void onClickAdvice(PropertyTumberCallListener linstener, View v, JoinPoint joinPoint,
			AspectT aspectT, ProceedingJoinPoint pjp) {
		Timber.e("Aspect-onClick %s", new Object[]{"拦截 onClick"});
		View clickedView = (View)pjp.getArgs()[0];
		Object jumpCode = clickedView.getTag(R.id.tag_for_aspect);
		// A null tag and a tag whose text is empty are both treated as untagged.
		if (TextUtils.isEmpty(jumpCode == null ? null : String.valueOf(jumpCode))) {
			linstener.onClickBody(linstener,v,pjp);
		} else {
			Boolean adapter = JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), String.valueOf(jumpCode));
			if (!adapter) {
				linstener.onClickBody(linstener,v,pjp);
			}
		}

	}

	public void onClick(View v) {
		JoinPoint pjp = Factory.makeJP(clickJoinPoint, this, this, v);
		onClickAdvice(this, v, pjp, AspectT.aspectOf(), (ProceedingJoinPoint) pjp);
	}
}
