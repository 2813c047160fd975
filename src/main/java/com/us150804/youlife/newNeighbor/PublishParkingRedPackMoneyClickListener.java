/*
 * Handles taps on the red-packet amount control of Publish_ParkingActivity by asking the activity
 * to start money entry, the same action as the add-red-packet listener. onClick builds an AspectJ
 * join point from a shared static part and runs the intercept advice itself. The advice calls
 * performClick, and so enterMoney, unless the view has a non-empty aspect tag for which
 * JumpRightManager's verifyJumpRight returns true.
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

class PublishParkingRedPackMoneyClickListener implements View.OnClickListener {

	/**
	 * Activity whose enterMoney runs on each allowed click; set once by the constructor.
	 */
	final Publish_ParkingActivity activity;

	PublishParkingRedPackMoneyClickListener(Publish_ParkingActivity activity) {
		this.activity = activity;
		
	}

	
 	  /**
 	   * Filled once by the static initializer and shared by all instances to build each click's
 	   * join point.
 	   */
 	  private static JoinPoint.StaticPart onClickStaticPart;
static {
        initJoinPoints();
    }
    private static void initJoinPoints()  {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingRedPackMoneyClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingRedPackMoneyClickListener", "android.view.View", "v", "", "void"),
                316);
    }


	public void onClick(View v) {
     JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
     performClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performClickAdvice(
            PublishParkingRedPackMoneyClickListener listener,View v, JoinPoint rawJoinPoint, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // No tag yields null, and any tag object is converted to its string form before the
        // emptiness check.
        String rawMethodTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rawMethodTag)) {
            performClick(listener, v,joinPoint);
        } else {
            // Only a false result from verifyJumpRight lets the click reach enterMoney; true
            // swallows it.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rawMethodTag)) {
               performClick(listener,v, joinPoint);
            }
        }
    }

	 private static final void performClick(PublishParkingRedPackMoneyClickListener listener, View v, JoinPoint join_point) {

  		//加钱
		listener.activity.enterMoney();
    
}

}
