package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicHouseRedPackCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final PublicHouseActivity activity;
    final Dialog dialog;

    static {
        // onClick builds every join point from joinPointStatic, so this must fill it when the class
        // loads, before any click can arrive.
        preClinit();
    }

    PublicHouseRedPackCloseClickListener(PublicHouseActivity publicHouseActivity, Dialog dialog) {
        this.activity = publicHouseActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every click is routed through the advice. The listener body runs only when the advice
        // calls onClickBody.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicHouseActivity.java", PublicHouseRedPackCloseClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseRedPackCloseClickListener", "android.view.View", "v", "", "void"), 1182);
    }

    private static final void onClickBody(PublicHouseRedPackCloseClickListener listener, View view, JoinPoint joinPoint) {
        // Only closes the dialog and changes no activity state.
        listener.dialog.dismiss();
    }

    // Runs the click unless the view carries a jump-right tag that the right check handles itself
    private static final void onClickAdvice(PublicHouseRedPackCloseClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Index 0 is the view passed to makeJP, the same one onClick received.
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
