/*
 * Handles taps on the verification-code category row: it sets type to 1002, shows the selected
 * image on that row's indicator and the unselected image on the other two. onClick wraps the click
 * in a join point built from the static part prepared at class load, and onClickAdvice runs the
 * body only when the view has no right tag or JumpRightManager does not take over the click.
 */
package com.us150804.youlife;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class VerificationCodeClickListener implements View.OnClickListener {
    /**
     * Set by initJoinPoint from the static block before any instance can handle a click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HelpAndFeekback activity;

    VerificationCodeClickListener(HelpAndFeekback activity) {
        this.activity = activity;
    }

    private static final void onClickBody(VerificationCodeClickListener listener, View v, JoinPoint joinPoint) {
        // Uses the same 1002 as the others row, so submit cannot tell these two selections apart
        // by type.
        listener.activity.type = 1002;
        listener.activity.img_login.setImageResource(R.drawable.yue_weixuanzhong);
        listener.activity.img_verfication_code.setImageResource(R.drawable.yue_xuanzhong);
        listener.activity.img_others.setImageResource(R.drawable.yue_weixuanzhong);
    }

    // Skips the click body when JumpRightManager takes over the click
    private static final void onClickAdvice(VerificationCodeClickListener listener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", new Object[]{"拦截 onClick"});
        // The right string is the view's R.id.tag_for_aspect tag converted with String.valueOf. If
        // it is null or empty, the body runs; otherwise it runs only when verifyJumpRight returns
        // false.
        String right = ((View) proceedingJoinPoint.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) proceedingJoinPoint.getArgs()[0]).getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right) || !JumpRightManager.INSTANCE.verifyJumpRight(((View) proceedingJoinPoint.getArgs()[0]).getContext(), right)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HelpAndFeekback.java", VerificationCodeClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.HelpAndFeekback$2", "android.view.View", "v", "", "void"), 67);
    }

    @Override
    public void onClick(View v) {
        // The listener serves as both this and target of the join point, and the view is its one
        // argument.
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
}
