/*
 * Handles the tap that clears a red-packet reward on the parking publish screen. onClick wraps the
 * call in an AspectJ join point and hands it to onClickAdvice, which uses the view's aspect tag
 * and JumpRightManager to decide whether performOnClick runs. performOnClick writes straight into
 * the owning Publish_ParkingActivity's fields and views. It resets the reward flag, count and
 * amount and restores the empty red-packet prompt.
 */
package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingClearRedPackClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer before any click can arrive, and shared by every
     * instance to describe the onClick execution.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The owning screen whose fields and views performOnClick changes directly; it is set only by
     * the constructor.
     */
    final Publish_ParkingActivity activity;

    static {
        initJoinPoints();
    }

    PublishParkingClearRedPackClickListener(Publish_ParkingActivity publish_ParkingActivity) {
        this.activity = publish_ParkingActivity;
    }

    @Override
    public void onClick(View v) {
        // The join point carries v as its only argument, and onClickAdvice reads the view back
        // from there.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the view carries a jump-right tag that passes verification
    private static void onClickAdvice(PublishParkingClearRedPackClickListener target, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint1){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        View view = (View) joinPoint1.getArgs()[0];
        // String.valueOf turns a missing tag into the text "null", which is not empty, so an
        // untagged view still goes through verifyJumpRight; only a tag whose string form is empty
        // skips the check.
        String targetString = String.valueOf(view.getTag(com.us150804.youlife.R.id.tag_for_aspect));
        if(TextUtils.isEmpty(targetString))
            performOnClick(target, v, joinPoint1);
        else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), targetString))
            performOnClick(target, v, joinPoint1);
    }

    private static void performOnClick(PublishParkingClearRedPackClickListener listener, View view, JoinPoint joinPoint) {
        // Flag, count and amount are cleared together so the activity holds no reward afterwards;
        // the amount is kept as the string "0", not an empty string.
        listener.activity.issj = 0;
        listener.activity.rednum = 0;
        listener.activity.redmoney = "0";
        Drawable pic = listener.activity.getResources().getDrawable(R.drawable.publish_redpack);
        // setCompoundDrawables does not size the drawable itself, so its bounds are set from its
        // minimum size first or the icon would not display properly.
        pic.setBounds(0, 0, pic.getMinimumWidth(), pic.getMinimumHeight());
        listener.activity.redpack_ts.setCompoundDrawables(pic, null, null, null);
        listener.activity.redpack_ts.setText(Html.fromHtml("发 <b>红包</b> 奖励"));
        // Hides the clear button and the amount text and brings back the add image, returning the
        // section to its no-reward layout.
        listener.activity.clear_money.setVisibility(View.GONE);
        listener.activity.addredPackImg.setVisibility(View.VISIBLE);
        listener.activity.redpack_money.setText("");
        listener.activity.redpack_money.setVisibility(View.GONE);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingClearRedPackClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingClearRedPackClickListener", "android.view.View", "v", "", "void"), 288);
    }

}
