/*
 * Turns a tap into a launch of BuildingsActivity, gated by the same permission check as the
 * activity's other handlers. onClick builds a join point around the clicked view from the static
 * part that initJoinPoints sets up when the class loads. performClickAdvice then uses the view's
 * tag_for_aspect tag to decide whether performClick runs.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingAddressClickListener implements View.OnClickListener {

	/**
	 * Read only at click time, so the houseareaid and requestCode sent are the values the activity
	 * holds at the moment of the tap.
	 */
	final Publish_ParkingActivity activity;

	PublishParkingAddressClickListener(Publish_ParkingActivity activity) {
		this.activity = activity;
		
	}

	
 	  /**
 	   * Filled in by the static block before any instance exists, and reused for every click's
 	   * join point.
 	   */
 	  private static JoinPoint.StaticPart onClickStaticPart;
static {
        initJoinPoints();
    }
    private static void initJoinPoints()  {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingAddressClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingAddressClickListener", "android.view.View", "v", "", "void"),
                153);
    }


	public void onClick(View v) {
     JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
     performClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performClickAdvice(
            PublishParkingAddressClickListener listener,View v, JoinPoint rawJoinPoint, AspectT aspect, ProceedingJoinPoint joinPoint) {
        // This logs at error level on every tap, even one the check later blocks.
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A missing tag stays null and counts as empty, so an untagged view opens the picker
        // without any check.
        String rawMethodTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rawMethodTag)) {
            performClick(listener, v,joinPoint);
        } else {
            // A true result consumes the tap and nothing is launched; only false lets performClick
            // run.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rawMethodTag)) {
               performClick(listener,v, joinPoint);
            }
        }
    }

	 /**
	  * Opens BuildingsActivity to pick a parking space. The flag parking_house=1 goes with the
	  * current houseareaid, which may still be null before the first pick. The result comes back
	  * to the activity under its requestCode, so that code has to match the one its result
	  * handling checks.
	  */
	 private static final void performClick(PublishParkingAddressClickListener listener, View v, JoinPoint join_point) {
       Intent intent = new Intent();
       intent.setClass(listener.activity, BuildingsActivity.class);
       intent.putExtra("parking_house", 1);
       intent.putExtra("houseareaid",listener.activity.houseareaid);
       listener.activity.startActivityForResultAnim(intent, listener.activity.requestCode);
}

}
