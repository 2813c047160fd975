/*
 * Passes a tap on the add-reward icon through a jump-right check before it calls the activity's
 * enterMoney. The static block fills joinPointStatic when the class loads. onClick then builds a
 * join point from it for each click, and onClickAdvice reads the view's tag_for_aspect tag to
 * decide whether onClickBody runs. The listener holds no state apart from the activity it calls.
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

/**
 * Tap on the add-reward icon. It opens the same reward-amount dialog as the label and the amount.
 */
class PublicQuestionAddRewardClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit. makeJP reads it on every click, so it must be filled before the first
     * one.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;

    static {
        PublicQuestionAddRewardClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionAddRewardClickListener.class);
        PublicQuestionAddRewardClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionAddRewardClickListener", "android.view.View", "v", "", "void"), 289);
    }

    PublicQuestionAddRewardClickListener(PublicQuestionActivity publicQuestionActivity) {
        this.activity = publicQuestionActivity;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        // The clicked view goes through the join point so the advice can read its permission tag.
        PublicQuestionAddRewardClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onClickBody(PublicQuestionAddRewardClickListener listener, View view, JoinPoint joinPoint) {
        // The body only hands off to the activity, so whatever the tap shows or changes is decided
        // there.
        listener.activity.enterMoney();
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionAddRewardClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Index 0 is the view passed to makeJP, the same view that onClick received.
        View target = (View) proceedingJoinPoint.getArgs()[0];
        // The null check matters because String.valueOf(null) would return the text "null", which
        // is not empty and would send an untagged view to the right check.
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        // Both a missing tag and an empty one run the body without consulting JumpRightManager.
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionAddRewardClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        // A true result consumes the click and the dialog does not open.
        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionAddRewardClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
