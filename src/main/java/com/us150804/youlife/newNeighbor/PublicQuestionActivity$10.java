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

/**
 * Cancel button of the reward dialog. It only dismisses the dialog, so the typed text is dropped.
 * redmoney keeps whatever enterMoney left in it, which is "" if no reward was set.
 */
class PublicQuestionActivity$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PublicQuestionActivity activity;
    final Dialog dialog;

    static {
        PublicQuestionActivity$10.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionActivity$10.class);
        PublicQuestionActivity$10.ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionActivity$10", "android.view.View", "v", "", "void"), 370);
    }

    PublicQuestionActivity$10(PublicQuestionActivity publicQuestionActivity, Dialog dialog) {
        this.activity = publicQuestionActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The clicked view is the join point's only argument, and the advice reads it back from
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        PublicQuestionActivity$10.onClick_aroundBody1$advice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onClick_aroundBody0(PublicQuestionActivity$10 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClick_aroundBody1$advice(PublicQuestionActivity$10 listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionActivity$10.onClick_aroundBody0(listener, view, proceedingJoinPoint);
            return;
        }

        // If verifyJumpRight returns true, the click is consumed and the dismissal does not run.
        // If it returns false, the dismissal runs below.
        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionActivity$10.onClick_aroundBody0(listener, view, proceedingJoinPoint);
    }
}
