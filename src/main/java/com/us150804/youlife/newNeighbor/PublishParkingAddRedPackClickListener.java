/*
 * Handles taps on the add-red-packet control of Publish_ParkingActivity by asking the activity to
 * start money entry. onClick builds an AspectJ join point from a shared static part and runs the
 * click-intercept advice itself. The advice reads the clicked view's aspect tag and calls
 * performClick, and so enterMoney, when that tag is empty or JumpRightManager's verifyJumpRight
 * returns false.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingAddRedPackClickListener implements View.OnClickListener {

	/**
	 * Activity whose enterMoney runs on each allowed click; set once by the constructor and never
	 * reassigned.
	 */
	final Publish_ParkingActivity activity;

	PublishParkingAddRedPackClickListener(Publish_ParkingActivity activity) {
		this.activity = activity;
		
	}

	
 	  /**
 	   * Built once in the static initializer, before any instance can receive a click; every
 	   * onClick reuses it to make its join point.
 	   */
 	  private static JoinPoint.StaticPart onClickStaticPart;
static {
        initJoinPoints();
    }
    private static void initJoinPoints()  {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingAddRedPackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingAddRedPackClickListener", "android.view.View", "v", "", "void"),
                310);
    }


	public void onClick(View v) {
     JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
     performClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performClickAdvice(
            PublishParkingAddRedPackClickListener listener,View v, JoinPoint rawJoinPoint, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The view comes back from the join point's first argument, which is the same v that
        // onClick received.
        View view = (View) joinPoint.getArgs()[0];
        // A missing tag gives null and a present one becomes its string form, so the isEmpty check
        // below treats no tag and an empty tag alike.
        String rawMethodTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rawMethodTag)) {
            performClick(listener, v,joinPoint);
        } else {
            // A true result from verifyJumpRight suppresses the click; only false lets enterMoney
            // run.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rawMethodTag)) {
               performClick(listener,v, joinPoint);
            }
        }
    }

	 private static final void performClick(PublishParkingAddRedPackClickListener listener, View v, JoinPoint join_point) {
       //加钱
		listener.activity.enterMoney();
}

}
