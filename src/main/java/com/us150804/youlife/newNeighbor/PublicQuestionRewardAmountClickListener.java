/*
 * Reopens the reward-amount entry by calling the activity's enterMoney when the shown amount is
 * tapped, unless a permission check blocks the tap. onClick places the tapped view in a join
 * point, and onClickAdvice reads that view's permission tag. onClickBody runs either when the tag
 * is empty or when JumpRightManager returns false.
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
 * Tap on the shown amount. It reopens the reward-amount dialog with the current value for editing.
 */
class PublicQuestionRewardAmountClickListener implements View.OnClickListener {
    /**
     * preClinit sets this during class initialization, so it is ready before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;

    static {
        PublicQuestionRewardAmountClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionRewardAmountClickListener.class);
        PublicQuestionRewardAmountClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionRewardAmountClickListener", "android.view.View", "v", "", "void"), 295);
    }

    PublicQuestionRewardAmountClickListener(PublicQuestionActivity publicQuestionActivity) {
        this.activity = publicQuestionActivity;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        // The clicked view goes through the join point so the advice can read its permission tag.
        PublicQuestionRewardAmountClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onClickBody(PublicQuestionRewardAmountClickListener listener, View view, JoinPoint joinPoint) {
        // All the dialog work happens in enterMoney. This listener holds no state of its own apart
        // from the activity.
        listener.activity.enterMoney();
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionRewardAmountClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) proceedingJoinPoint.getArgs()[0];
        // getTag returns an Object. String.valueOf turns a non-string tag, such as an Integer,
        // into its digits so it can serve as the permission key.
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionRewardAmountClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        // A true result consumes the click and the dialog does not open.
        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        // Reached when verifyJumpRight returns false, so a tagged but permitted tap still opens
        // the dialog.
        PublicQuestionRewardAmountClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
