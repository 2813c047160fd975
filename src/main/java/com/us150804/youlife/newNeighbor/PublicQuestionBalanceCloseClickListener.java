/*
 * Closes the balance-payment dialog when its close button is tapped, behind a permission check.
 * onClick puts the tapped view into a join point and passes it to onClickAdvice. onClickAdvice
 * reads a permission tag from that view and runs onClickBody at once if there is no tag, or only
 * after JumpRightManager returns false. onClickBody only dismisses the dialog given to the
 * constructor.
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

/**
 * Close button of the balance dialog. Nothing is submitted, and showPayWay is already dismissed,
 * so paying needs another publish click.
 */
class PublicQuestionBalanceCloseClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick. preClinit builds it once when the class loads, and every
     * click reuses it.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;
    final Dialog dialog;

    static {
        PublicQuestionBalanceCloseClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionBalanceCloseClickListener.class);
        // The signature records onClick as public, taking one View named v and returning void, so
        // each join point made later can report it.
        PublicQuestionBalanceCloseClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionBalanceCloseClickListener", "android.view.View", "v", "", "void"), 469);
    }

    PublicQuestionBalanceCloseClickListener(PublicQuestionActivity publicQuestionActivity, Dialog dialog) {
        this.activity = publicQuestionActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        // The clicked view travels in the join point so the advice can read its permission tag.
        PublicQuestionBalanceCloseClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onClickBody(PublicQuestionBalanceCloseClickListener listener, View view, JoinPoint joinPoint) {
        // Only dismisses. The activity field is not touched, so no reward or post state changes.
        listener.dialog.dismiss();
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionBalanceCloseClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag becomes null, and any other tag object becomes its string form, so
        // TextUtils.isEmpty treats null and "" alike as having no check.
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionBalanceCloseClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        // A true result consumes the click and leaves the dialog open.
        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        // A false result means the check did not block, so the dialog closes just as it would with
        // no tag.
        PublicQuestionBalanceCloseClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
