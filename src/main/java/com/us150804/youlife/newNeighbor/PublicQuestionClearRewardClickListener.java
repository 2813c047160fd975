/*
 * Resets the reward area of the question screen when its clear button is tapped, behind the same
 * permission check the other listeners use. onClick wraps the tapped view in a join point.
 * onClickAdvice reads the view's permission tag and runs onClickBody unless JumpRightManager
 * blocks the click. onClickBody writes the activity's redmoney and reward views directly: the hint
 * text and its icon come back, the amount and the clear button are hidden, and the add icon is
 * shown.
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

/**
 * Clear-reward button. It returns the reward area to its starting state.
 */
class PublicQuestionClearRewardClickListener implements View.OnClickListener {
    /**
     * Static description of the execution of onClick, built once by preClinit before any click can
     * arrive.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;

    static {
        PublicQuestionClearRewardClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionClearRewardClickListener.class);
        PublicQuestionClearRewardClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionClearRewardClickListener", "android.view.View", "v", "", "void"), 228);
    }

    PublicQuestionClearRewardClickListener(PublicQuestionActivity publicQuestionActivity) {
        this.activity = publicQuestionActivity;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        PublicQuestionClearRewardClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onClickBody(PublicQuestionClearRewardClickListener listener, View view, JoinPoint joinPoint) {
        // "0" is the no-reward value checked by enterMoney and the publish click.
        listener.activity.redmoney = "0";
        // Html.fromHtml renders the <b> tag, so only 现金 is bold in the hint.
        listener.activity.redpack_ts.setText(Html.fromHtml("发 <b>现金</b> 奖励"));
        Drawable drawable = listener.activity.getResources().getDrawable(R.drawable.publish_redpack);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        listener.activity.redpack_ts.setCompoundDrawables(drawable, null, null, null);
        // GONE rather than INVISIBLE, so these views also give up their layout space.
        listener.activity.redpack_money.setVisibility(View.GONE);
        listener.activity.clear_money.setVisibility(View.GONE);
        // The add icon is shown again, and the amount and clear button are hidden.
        listener.activity.addredPackImg.setVisibility(View.VISIBLE);
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionClearRewardClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        // An empty or missing tag skips the permission check, and the reset runs at once.
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionClearRewardClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        // A true result consumes the click, and redmoney and every reward view stay as they were.
        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        // Reached only when verifyJumpRight returns false, so a tagged but permitted tap still
        // resets the reward.
        PublicQuestionClearRewardClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
