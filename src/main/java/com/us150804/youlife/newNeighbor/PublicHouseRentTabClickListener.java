package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicHouseRentTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final PublicHouseActivity activity;

    static {
        // onClick builds every join point from joinPointStatic, so this must fill it when the class
        // loads, before any click can arrive.
        preClinit();
    }

    PublicHouseRentTabClickListener(PublicHouseActivity publicHouseActivity) {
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
        Factory factory = new Factory("PublicHouseActivity.java", PublicHouseRentTabClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseRentTabClickListener", "android.view.View", "v", "", "void"), 168);
    }

    private static final void onClickBody(PublicHouseRentTabClickListener listener, View view, JoinPoint joinPoint) {
        Drawable selected = listener.activity.getResources().getDrawable(R.drawable.house_post_select);
        Drawable unselected = listener.activity.getResources().getDrawable(R.drawable.house_post_unselect);
        // chuZ gets the selected icon and chuS the unselected one, so exactly one of the pair
        // looks chosen.
        listener.activity.chuZ.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
        listener.activity.chuS.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
        listener.activity.ischuZ = 11;
        // rent_lin shows and chushou_lin takes no space in the layout.
        listener.activity.rent_lin.setVisibility(View.VISIBLE);
        listener.activity.chushou_lin.setVisibility(View.GONE);
    }

    // Runs the click unless the view carries a jump-right tag that the right check handles itself
    private static final void onClickAdvice(PublicHouseRentTabClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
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
