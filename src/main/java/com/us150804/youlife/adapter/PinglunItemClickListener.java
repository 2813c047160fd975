/*
 * Opens PersonalPageActivity for the commenter whose avatar was tapped, passing the row's userid
 * as an intent extra. onClick wraps the click in an AspectJ join point built from the static part
 * prepared at class load, then hands it to onClickAdvice. That method reads the clicked view's
 * aspect tag. With no tag the body runs at once; otherwise JumpRightManager.verifyJumpRight
 * decides, and the body runs only when it returns false.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PinglunItemClickListener implements View.OnClickListener {
   final PinglunAdapter adapter;
   final Map map;

    PinglunItemClickListener(PinglunAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }
    


	private static final void onClickBody(PinglunItemClickListener linstener, View v, JoinPoint joinPoint) {
		String user_id = "";
		try {
			// If the map has no userid, the catch leaves the empty string, and the page is still
			// started with that empty extra.
			user_id = linstener.map.get("userid").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent();
		intent.setClass(linstener.adapter.context, PersonalPageActivity.class);
		intent.putExtra("userid", user_id);
		// Launches from the context the adapter was built with, not from the clicked view's
		// context.
		linstener.adapter.context.startActivity(intent);
	}

	public void onClick(View v) {
		org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}
	
    /**
     * Filled by preClinit from the static block when the class loads, so it is set before any
     * onClick reads it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        preClinit();
    }
    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PinglunAdapter.java", PinglunItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.PinglunAdapter$1", "android.view.View", "v", "", "void"), 88);
    }
	// runs the click body unless the jump-right check takes over the click
	private static final void onClickAdvice(PinglunItemClickListener linstener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint pjp) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The join point's first argument is the same view that was passed to onClick.
        View view = (View) pjp.getArgs()[0];
        Object tag = view.getTag(R.id.tag_for_aspect);
        // A null tag and a tag whose text is empty both count as no tag.
        if (TextUtils.isEmpty(tag == null ? null : String.valueOf(tag))) {
            linstener.onClickBody(linstener,v,pjp);
        } else {
            Boolean aBoolean = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), String.valueOf(tag));
            if (!aBoolean) {
            	linstener.onClickBody(linstener,v,pjp);
            }
        }
		
	}
}
