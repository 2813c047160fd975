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

class PublicHouseAddRedPackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final PublicHouseActivity activity;

    static {
        // onClick builds every join point from joinPointStatic, so this must fill it when the class
        // loads, before any click can arrive.
        preClinit();
    }

    PublicHouseAddRedPackClickListener(PublicHouseActivity publicHouseActivity) {
        this.activity = publicHouseActivity;
    }

    @Override
    public void onClick(View view) {
        // Every click is routed through the advice. The listener body runs only when the advice
        // calls onClickBody.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicHouseActivity.java", PublicHouseAddRedPackClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseAddRedPackClickListener", "android.view.View", "v", "", "void"), 435);
    }

    private static final void onClickBody(PublicHouseAddRedPackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.enterMoney();
    }

    // Runs the click unless the view carries a jump-right tag that the right check handles itself
    private static final void onClickAdvice(PublicHouseAddRedPackClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The join point was built with the clicked view as its only argument, so index 0 is the
        // same view that onClick received.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
            // A true result from verifyJumpRight swallows the click. Only false lets the body run.
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }
}
