/*
 * Handles the tap on the red-packet prompt of the parking publish screen by asking the activity to
 * start amount entry. onClick wraps the call in an AspectJ join point and passes it to
 * onClickAdvice. onClickAdvice runs performOnClick only when the view's aspect tag is empty or
 * JumpRightManager's verification returns false.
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

class PublishParkingRedPackTipClickListener implements View.OnClickListener {
    /**
     * Created once in the static block and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The owning screen whose enterMoney method each allowed click calls.
     */
    final Publish_ParkingActivity activity;

    static {
        initJoinPoints();
    }

    PublishParkingRedPackTipClickListener(Publish_ParkingActivity publish_ParkingActivity) {
        this.activity = publish_ParkingActivity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the view carries a jump-right tag that passes verification
    private static void onClickAdvice(PublishParkingRedPackTipClickListener target, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint1){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        View view = (View) joinPoint1.getArgs()[0];
        // An untagged view gives the string "null", not an empty one, so it is checked by
        // verifyJumpRight as well.
        String targetString = String.valueOf(view.getTag(com.us150804.youlife.R.id.tag_for_aspect));
        if(TextUtils.isEmpty(targetString))
            performOnClick(target, v, joinPoint1);
        else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), targetString))
            performOnClick(target, v, joinPoint1);
    }

    /**
     * All entry behaviour is handed to the activity's enterMoney; the clicked view and join point
     * are not used here.
     */
    private static void performOnClick(PublishParkingRedPackTipClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.enterMoney();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingRedPackTipClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingRedPackTipClickListener", "android.view.View", "v", "", "void"), 304);
    }

}
