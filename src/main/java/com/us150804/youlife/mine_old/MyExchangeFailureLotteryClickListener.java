/*
 * Handles clicks on the failure-lottery text by opening FailureLotteryActivity, but only after a
 * jump-right check. onClick packs the clicked view into a join point built from the static
 * description, and onClickAdvice reads the view back from it. The body runs when the view has no
 * text under R.id.tag_for_aspect, or when JumpRightManager's check returns false.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyExchangeFailureLotteryClickListener implements View.OnClickListener{

    /**
     * Built once in the static initializer and shared by every click on this class.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final MyExchangeActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyExchangeActivity.java", MyExchangeFailureLotteryClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine_old.MyExchangeFailureLotteryClickListener",
                        "android.view.View", "v", "", "void"), 77);
    }

    MyExchangeFailureLotteryClickListener(MyExchangeActivity myExchangeActivity){
        this.activity = myExchangeActivity;
    }

    @Override
    public void onClick(View view) {
        // The view is wrapped as the single join-point argument, and onClickAdvice unpacks it as
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        onClickAdvice(view, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body only if the jump-right check does not take over
    private void onClickAdvice(View view, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        View v = (View) joinPoint.getArgs()[0];
        // An absent tag becomes null, and TextUtils.isEmpty treats null and "" alike, so both run
        // the body at once.
        String jumpRightText = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRightText)){
            onClickBody(view);
        } else {
            boolean verify = JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), jumpRightText);
            // A true result from verifyJumpRight means the check has taken over, and the click
            // does nothing more here.
            if (!verify){
                onClickBody(view);
            }
        }
    }

    private void onClickBody(View view) {
        // Launched from the owning activity through its startActAnim.
        Intent intent = new Intent(activity, FailureLotteryActivity.class);
        activity.startActAnim(intent);
    }
}
