/*
 * Handles the cancel button of the WeChat follow screen. Each click builds a join point for
 * onClick and passes it through a jump-right gate, and only then does the activity's exitAct run.
 * The join point description is built once when the class loads and shared by every click, while
 * the activity reference is fixed at construction.
 */
package com.us150804.youlife.mine_old;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class FollowWeiXinCancelClickListener implements View.OnClickListener {
    /**
     * Set by preClinit from the static block, so it exists before any instance can receive a
     * click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final FollowWeiXinActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("FollowWeiXinActivity.java", FollowWeiXinCancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine_old.FollowWeiXinCancelClickListener",
                "android.view.View", "v", "", "void"), 77);
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, and v is the only argument, so the
        // advice finds the clicked view at index 0.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only if the view has no jump right tag or the right check does not take over
    private static final void onClickAdvice(FollowWeiXinCancelClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        Object tagValue = clickedView.getTag(R.id.tag_for_aspect);
        // A missing tag becomes null rather than the string "null", so TextUtils.isEmpty treats
        // the view as untagged.
        String tag = tagValue == null ? null : String.valueOf(tagValue);
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    FollowWeiXinCancelClickListener(FollowWeiXinActivity activity) {
        this.activity = activity;
    }

    /**
     * The view and join point are not used; the click only reaches exitAct on the activity.
     */
    private static final void onClickBody(FollowWeiXinCancelClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.exitAct();
    }
}
