/*
 * Closes the reward-amount dialog without changing redmoney. Because enterMoney has already turned
 * "0" into "", cancelling a first entry leaves redmoney as "", which the publish listener treats
 * as no reward. The click passes through the same join point and permission check as the other
 * listeners in this package.
 */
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

class PublicQuestionRewardCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;
    /**
     * The amount dialog created by enterMoney for this click.
     */
    final Dialog dialog;

    static {
        PublicQuestionRewardCancelClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionRewardCancelClickListener.class);
        PublicQuestionRewardCancelClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionRewardCancelClickListener", "android.view.View", "v", "", "void"), 370);
    }

    PublicQuestionRewardCancelClickListener(PublicQuestionActivity publicQuestionActivity, Dialog dialog) {
        this.activity = publicQuestionActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        PublicQuestionRewardCancelClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    /**
     * Only dismisses. The reward row keeps whatever an earlier confirmation showed.
     */
    private static final void onClickBody(PublicQuestionRewardCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionRewardCancelClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The permission tag comes from the clicked close icon. If it is missing, the dialog
        // closes straight away; otherwise it closes only if verifyJumpRight returns false.
        View target = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionRewardCancelClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionRewardCancelClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
